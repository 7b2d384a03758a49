/*
 * SizeSelector that pins the picture size to a stored size for the active camera side: the back
 * size when facing is BACK, the front size for any other facing. The stored size is returned alone
 * only when AspectRatioHolder accepts it and the camera offers it. Otherwise every offered size is
 * returned in descending natural order.
 */
package app.callbacks;

import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.pojo.PictureAspectRatio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import app.settings.AspectRatioHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PictureSizeSelector implements SizeSelector {
    public final Facing facing;
    public final Size backSize;
    public final Size frontSize;

    public PictureSizeSelector(Facing cameraFacing, Size backSize, Size frontSize) {
        this.facing = cameraFacing;
        this.backSize = backSize;
        this.frontSize = frontSize;
    }

    @Override
    public final List select(List list) {
        int i = MainActivity.STATIC_INIT;
        Intrinsics.checkNotNullParameter(list, "it");
        List arrayList = new ArrayList();
        if (facing == Facing.BACK) {
            PictureAspectRatio pictureAspectRatio = AspectRatioHolder.selectedRatio;
            Size size = backSize;
            // Both checks must pass: a size that is valid but not offered by this camera is
            // skipped, leading to the fallback below.
            if (AspectRatioHolder.isValidSize(size) && list.contains(size)) {
                Intrinsics.checkNotNull(size);
                arrayList.add(size);
            }
        } else {
            PictureAspectRatio pictureAspectRatio2 = AspectRatioHolder.selectedRatio;
            Size size2 = frontSize;
            if (AspectRatioHolder.isValidSize(size2) && list.contains(size2)) {
                Intrinsics.checkNotNull(size2);
                arrayList.add(size2);
            }
        }
        if (arrayList.isEmpty()) {
            // The incoming list itself is sorted and reversed in place and then returned; no copy
            // is made.
            Collections.sort(list);
            Collections.reverse(list);
            return list;
        }
        return arrayList;
    }
}
