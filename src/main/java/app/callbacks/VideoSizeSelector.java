/*
 * SizeSelector whose rule depends on the camera view's current mode. In PICTURE mode it keeps
 * every offered size whose aspect ratio matches the stored size for the active side. When that
 * stored size is not valid, it matches the globally selected PictureAspectRatio instead. In any
 * other mode it works on two shared Ref holders. If the active side's holder has no valid size, it
 * takes the first offered size matching the current video size's aspect ratio, stores it, and
 * launches a job with it. It then returns the held size if the camera offers it. An empty result
 * falls back to the whole offered list.
 */
package app.callbacks;

import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.pojo.PictureAspectRatio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import app.settings.AspectRatioHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VideoSizeSelector implements SizeSelector {
    public final MainActivity activity;
    public final Facing facing;
    public final Size backSize;
    public final Size frontSize;
    /**
     * Shared by reference with whoever built this selector, so a size written to element here is
     * visible to the caller and to later select calls.
     */
    public final Ref.ObjectRef backVideoSize;
    public final Ref.ObjectRef frontVideoSize;

    public VideoSizeSelector(MainActivity mainActivity, Facing cameraFacing, Size backSize, Size frontSize, Ref.ObjectRef backVideoSize, Ref.ObjectRef frontVideoSize) {
        this.activity = mainActivity;
        this.facing = cameraFacing;
        this.backSize = backSize;
        this.frontSize = frontSize;
        this.backVideoSize = backVideoSize;
        this.frontVideoSize = frontVideoSize;
    }

    @Override
    public final List select(List list) {
        int i = MainActivity.STATIC_INIT;
        Intrinsics.checkNotNullParameter(list, "it");
        List arrayList = new ArrayList();
        // Sorted and reversed in place before filtering, so matches keep descending order and the
        // fallback list is already ordered.
        Collections.sort(list);
        Collections.reverse(list);
        MainActivity mainActivity = this.activity;
        if (mainActivity.getBinding().cameraView.getMode() == Mode.PICTURE) {
            for (Size size : (List<Size>) list) {
                if (facing == Facing.BACK) {
                    PictureAspectRatio pictureAspectRatio = AspectRatioHolder.selectedRatio;
                    Size size2 = backSize;
                    // A valid stored size is compared by reduced aspect ratio. For example,
                    // 4000x3000 and 1600x1200 both reduce to 4:3, so the offered 1600x1200 is
                    // kept.
                    if (AspectRatioHolder.isValidSize(size2)) {
                        Intrinsics.checkNotNull(size2);
                        if (AspectRatio.of(size2.getWidth(), size2.getHeight()).equals(AspectRatio.of(size))) {
                            arrayList.add(size);
                        }
                    } else {
                        PictureAspectRatio pictureAspectRatio2 = AspectRatioHolder.selectedRatio;
                        Intrinsics.checkNotNull(size);
                        // These getClass calls act only as null checks; a null selected ratio
                        // throws here.
                        pictureAspectRatio2.getClass();
                        PictureAspectRatio.Companion.getClass();
                        if (pictureAspectRatio2.equals(PictureAspectRatio.Companion.of(size.getWidth(), size.getHeight()))) {
                            arrayList.add(size);
                        }
                    }
                } else {
                    // Same two rules as the back side, using the front stored size.
                    PictureAspectRatio pictureAspectRatio3 = AspectRatioHolder.selectedRatio;
                    Size size3 = frontSize;
                    if (AspectRatioHolder.isValidSize(size3)) {
                        Intrinsics.checkNotNull(size3);
                        if (AspectRatio.of(size3.getWidth(), size3.getHeight()).equals(AspectRatio.of(size))) {
                            arrayList.add(size);
                        }
                    } else {
                        PictureAspectRatio pictureAspectRatio4 = AspectRatioHolder.selectedRatio;
                        Intrinsics.checkNotNull(size);
                        pictureAspectRatio4.getClass();
                        PictureAspectRatio.Companion.getClass();
                        if (pictureAspectRatio4.equals(PictureAspectRatio.Companion.of(size.getWidth(), size.getHeight()))) {
                            arrayList.add(size);
                        }
                    }
                }
            }
        } else {
            Ref.ObjectRef backVideo = this.backVideoSize;
            Ref.ObjectRef frontVideo = this.frontVideoSize;
            // Without a stored size, take the first one matching the current video aspect ratio
            if (facing == Facing.BACK) {
                PictureAspectRatio pictureAspectRatio5 = AspectRatioHolder.selectedRatio;
                // The search runs only while the holder lacks a valid size, so once set, the held
                // size is kept on later calls.
                if (!AspectRatioHolder.isValidSize((Size) backVideo.element)) {
                    for (Size size4 : (List<Size>) list) {
                        // The video size is read again for each candidate; if it is null nothing
                        // matches and the holder stays unset.
                        Size videoSize = mainActivity.getBinding().cameraView.getVideoSize();
                        if (videoSize != null &&
                                AspectRatio.of(videoSize.getWidth(), videoSize.getHeight()).equals(AspectRatio.of(size4))) {
                            // The job runs in the activity's lifecycle scope with the chosen size,
                            // and the holder is updated right away without waiting for it.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadPictureSizeJob(mainActivity, size4).invoke(continuation));
                            backVideo.element = size4;
                            // break keeps only the first match, which is the highest in the
                            // descending order.
                            break;
                        }
                    }
                }
            } else {
                PictureAspectRatio pictureAspectRatio6 = AspectRatioHolder.selectedRatio;
                if (!AspectRatioHolder.isValidSize((Size) frontVideo.element)) {
                    for (Size size5 : (List<Size>) list) {
                        Size videoSize2 = mainActivity.getBinding().cameraView.getVideoSize();
                        if (videoSize2 != null &&
                                AspectRatio.of(videoSize2.getWidth(), videoSize2.getHeight()).equals(AspectRatio.of(size5))) {
                            // The front side hands its chosen size to SavePictureSizeJob, again
                            // without waiting.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SavePictureSizeJob(mainActivity, size5).invoke(continuation));
                            frontVideo.element = size5;
                            break;
                        }
                    }
                }
            }
            if (facing == Facing.BACK) {
                PictureAspectRatio pictureAspectRatio7 = AspectRatioHolder.selectedRatio;
                // The held size is returned only if this camera lists it; otherwise the result
                // stays empty and the full list is used.
                if (AspectRatioHolder.isValidSize((Size) backVideo.element) && list.contains(backVideo.element)) {
                    Object obj = backVideo.element;
                    Intrinsics.checkNotNull(obj);
                    arrayList.add(obj);
                }
            } else {
                PictureAspectRatio pictureAspectRatio8 = AspectRatioHolder.selectedRatio;
                if (AspectRatioHolder.isValidSize((Size) frontVideo.element) && list.contains(frontVideo.element)) {
                    Object obj2 = frontVideo.element;
                    Intrinsics.checkNotNull(obj2);
                    arrayList.add(obj2);
                }
            }
        }
        // Nothing matched in picture mode, or no held size was offered in video mode: the whole
        // list is returned, already sorted in descending order.
        if (arrayList.isEmpty()) {
            return list;
        }
        return arrayList;
    }
}
