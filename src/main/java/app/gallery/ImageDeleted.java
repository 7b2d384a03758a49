/*
 * Selection event listing removed images, with value equality on that list, so two events holding
 * equal lists compare and hash the same.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImageDeleted extends SelectionEvent {

    public final List imageDeletedList;

    public ImageDeleted(List removedImageList) {
        // A null list throws at construction, so equals and hashCode can read the field without
        // null checks.
        Intrinsics.checkNotNullParameter(removedImageList, "removedImageList");
        this.imageDeletedList = removedImageList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageDeleted)) {
            return false;
        } else {
            ImageDeleted otherEvent = (ImageDeleted)other;
            return Intrinsics.areEqual(this.imageDeletedList, otherEvent.imageDeletedList);
        }
    }

    @Override
    public final int hashCode() {
        return this.imageDeletedList.hashCode();
    }

    @Override
    public final String toString() {
        return "OnImageDeleted(removedImageList=" + this.imageDeletedList + ")";
    }
}
