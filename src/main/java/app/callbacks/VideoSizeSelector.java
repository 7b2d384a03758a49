package app.callbacks;

import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.pojo.PictureAspectRatio;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import app.settings2.AspectRatioHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In picture mode keeps sizes matching the stored or selected aspect ratio; in video mode keeps
 * only the stored video size.
 */
public final class VideoSizeSelector implements SizeSelector {
    public final MainActivity activity;
    public final x5.e_2 facing;
    public final Size backSize;
    public final Size frontSize;
    public final o6.p_2 backVideoSize;
    public final o6.p_2 frontVideoSize;

    public VideoSizeSelector(MainActivity mainActivity, x5.e_2 cameraFacing, Size backSize, Size frontSize, o6.p_2 backVideoSize, o6.p_2 frontVideoSize) {
        this.activity = mainActivity;
        this.facing = cameraFacing;
        this.backSize = backSize;
        this.frontSize = frontSize;
        this.backVideoSize = backVideoSize;
        this.frontVideoSize = frontVideoSize;
    }

    @Override
    public final List a(List list) {
        int i = MainActivity.STATIC_INIT;
        o6.i_2.e(list, "it");
        List arrayList = new ArrayList();
        // The list is sorted and reversed in place before anything else, so fallbacks return it in
        // that order.
        b6.o_2.h(list);
        Collections.reverse(list);
        MainActivity mainActivity = this.activity;
        if (mainActivity.getBinding().cameraView.getMode() == x5.i_2.PICTURE) {
            for (Size size : (List<Size>) list) {
                if (facing == x5.e_2.BACK) {
                    PictureAspectRatio pictureAspectRatio = AspectRatioHolder.selectedRatio;
                    Size size2 = backSize;
                    if (AspectRatioHolder.isValidSize(size2)) {
                        o6.i_2.b(size2);
                        // The ratio of a valid stored size is used first; the selected ratio is
                        // used only without one.
                        if (AspectRatio.d(size2.c(), size2.b()).equals(AspectRatio.e(size))) {
                            arrayList.add(size);
                        }
                    } else {
                        PictureAspectRatio pictureAspectRatio2 = AspectRatioHolder.selectedRatio;
                        o6.i_2.b(size);
                        pictureAspectRatio2.getClass();
                        PictureAspectRatio.Companion.getClass();
                        if (pictureAspectRatio2.equals(PictureAspectRatio.Companion.fromDimensions(size.c(), size.b()))) {
                            arrayList.add(size);
                        }
                    }
                } else {
                    PictureAspectRatio pictureAspectRatio3 = AspectRatioHolder.selectedRatio;
                    Size size3 = frontSize;
                    if (AspectRatioHolder.isValidSize(size3)) {
                        o6.i_2.b(size3);
                        if (AspectRatio.d(size3.c(), size3.b()).equals(AspectRatio.e(size))) {
                            arrayList.add(size);
                        }
                    } else {
                        PictureAspectRatio pictureAspectRatio4 = AspectRatioHolder.selectedRatio;
                        o6.i_2.b(size);
                        pictureAspectRatio4.getClass();
                        PictureAspectRatio.Companion.getClass();
                        if (pictureAspectRatio4.equals(PictureAspectRatio.Companion.fromDimensions(size.c(), size.b()))) {
                            arrayList.add(size);
                        }
                    }
                }
            }
        } else {
            o6.p_2 backVideo = this.backVideoSize;
            o6.p_2 frontVideo = this.frontVideoSize;
            // Without a stored size, take the first one matching the current video aspect ratio
            if (facing == x5.e_2.BACK) {
                PictureAspectRatio pictureAspectRatio5 = AspectRatioHolder.selectedRatio;
                // The first size matching the camera's current video ratio is saved and stored
                // once; a null video size leaves nothing stored.
                if (!AspectRatioHolder.isValidSize((Size) backVideo.x)) {
                    for (Size size4 : (List<Size>) list) {
                        Size videoSize = mainActivity.getBinding().cameraView.getVideoSize();
                        if (videoSize != null &&
                                AspectRatio.d(videoSize.c(), videoSize.b()).equals(AspectRatio.e(size4))) {
                            x6.w_2.n(androidx.lifecycle.U_2.e(mainActivity), null, 0, new LoadPictureSizeJob(mainActivity, size4, null), 3);
                            backVideo.x = size4;
                            break;
                        }
                    }
                }
            } else {
                PictureAspectRatio pictureAspectRatio6 = AspectRatioHolder.selectedRatio;
                if (!AspectRatioHolder.isValidSize((Size) frontVideo.x)) {
                    for (Size size5 : (List<Size>) list) {
                        Size videoSize2 = mainActivity.getBinding().cameraView.getVideoSize();
                        if (videoSize2 != null &&
                                AspectRatio.d(videoSize2.c(), videoSize2.b()).equals(AspectRatio.e(size5))) {
                            x6.w_2.n(androidx.lifecycle.U_2.e(mainActivity), null, 0, new SavePictureSizeJob(mainActivity, size5, null), 3);
                            frontVideo.x = size5;
                            break;
                        }
                    }
                }
            }
            if (facing == x5.e_2.BACK) {
                PictureAspectRatio pictureAspectRatio7 = AspectRatioHolder.selectedRatio;
                // The stored size is used only while the camera still supports it.
                if (AspectRatioHolder.isValidSize((Size) backVideo.x) && list.contains(backVideo.x)) {
                    Object obj = backVideo.x;
                    o6.i_2.b(obj);
                    arrayList.add(obj);
                }
            } else {
                PictureAspectRatio pictureAspectRatio8 = AspectRatioHolder.selectedRatio;
                if (AspectRatioHolder.isValidSize((Size) frontVideo.x) && list.contains(frontVideo.x)) {
                    Object obj2 = frontVideo.x;
                    o6.i_2.b(obj2);
                    arrayList.add(obj2);
                }
            }
        }
        // With no match the whole reordered list is returned, so the selector never gives back an
        // empty list.
        if (arrayList.isEmpty()) {
            return list;
        }
        return arrayList;
    }
}
