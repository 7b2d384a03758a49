/*
 * Saved view state for a stamp layout; it holds the parent's state and a sparse array of child
 * states keyed by int. writeToParcel writes the parent state, then a 0 or 1 flag for whether
 * childStates is present. It then writes the size and each key followed by its value, in index
 * order, and a reader must read them back in that order.
 */
package app.stamps;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import app.measurement.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class StampSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<StampSavedState> CREATOR = new ParcelCreator(10);
    public final Parcelable superState;
    public SparseArray childStates;

    public StampSavedState(Parcelable superState, SparseArray childStates) {
        super(superState);
        this.superState = superState;
        this.childStates = childStates;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeParcelable(superState, flags);
        SparseArray sparseArray = this.childStates;
        if (sparseArray == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(1);
        int size = sparseArray.size();
        dest.writeInt(size);
        int i = 0;
        while (true) {
            if (i == size) {
                return;
            }
            dest.writeInt(sparseArray.keyAt(i));
            // Each value must be Parcelable, or this cast throws ClassCastException.
            dest.writeParcelable((Parcelable) sparseArray.valueAt(i), flags);
            i++;
        }
    }
}
