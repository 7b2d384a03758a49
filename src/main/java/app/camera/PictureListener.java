/*
 * Runs a three-step probe driven by repeated camera opens: each onCameraOpened call does one step,
 * then changes the camera's mode or facing, which reopens the camera and calls back for the next
 * step. The step is read only from the CameraView's current mode and facing: front in picture mode
 * is the first, front in another mode the second, and back the last, which sets ratioState and
 * closes the camera. Size lists are saved in the background in the view model's scope, while each
 * has-stored check blocks the callback thread until the repository answers.
 */
package app.camera;

import androidx.lifecycle.ViewModelKt;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;

import java.util.Set;

import app.camera.work.LoadHasVideoBackCameraResolutionKt;
import app.camera.work.PictureSizeViewModel;
import app.camera.work.SaveSupportedFrontCameraResolutionsKt;
import app.camera.work.LoadHasVideoFrontCameraResolutionKt;
import app.camera.work.LoadHasFrontCameraResolutionKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Camera listener of CameraFragment's resolution probe (kind 1): each time the probe camera opens
 * it takes one step, front photo sizes, then front video sizes, then back video sizes, storing the
 * supported list and a default size for each that is not stored yet, and finally sets ratioState
 * and closes the camera.
 */
public final class PictureListener extends CameraListener {
    public final int kind;
    public final CameraFragment fragment;

    public PictureListener(int kind, CameraFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** runBlocking, without the checked InterruptedException Java sees on it. */
    private static Object runBlocking(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Object>, Object> block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // An interrupt while waiting for the repository surfaces as an unchecked exception
            // from onCameraOpened.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void onCameraOpened(CameraOptions options) {
        CameraView cameraView = fragment.cameraView;
        // A callback arriving after the fragment has left its activity or lost its camera view
        // does nothing, so the probe stays at its current step.
        if (cameraView == null || fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        PictureSizeViewModel viewModel = fragment.getViewModel();
        if (cameraView.getMode() == Mode.PICTURE && cameraView.getFacing() == Facing.FRONT) {
            Set pictureSizes = (Set) options.getSupportedPictureSizes();
            // Launched without waiting, so the list is saved while the probe moves on.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveSupportedFrontCameraResolutionsKt.saveSupportedFrontCameraResolutions(viewModel, pictureSizes, continuation));
            // A default is picked only when no front photo size is stored yet, so a size already
            // stored is kept on later probes.
            if (!(Boolean) runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> LoadHasFrontCameraResolutionKt.loadHasFrontCameraResolution(viewModel, continuation))) {
                viewModel.chooseSizeFromSet(pictureSizes);
            }
            // Video mode reopens the camera still facing front, so the next call takes the branch
            // below.
            cameraView.setMode(Mode.VIDEO);
            return;
        }
        if (cameraView.getFacing() == Facing.FRONT) {
            if (!(Boolean) runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> LoadHasVideoFrontCameraResolutionKt.loadHasVideoFrontCameraResolution(viewModel, continuation))) {
                viewModel.chooseFallbackSizeFromCollection(options.getSupportedVideoSizes());
            }
            // Facing back keeps video mode, so the next opening falls through to the last step.
            cameraView.setFacing(Facing.BACK);
            return;
        }
        if (!(Boolean) runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> LoadHasVideoBackCameraResolutionKt.loadHasVideoBackCameraResolution(viewModel, continuation))) {
            viewModel.chooseSizeFromCollection(options.getSupportedVideoSizes());
        }
        // True marks the probe finished; closing the camera means no further step runs.
        viewModel.ratioState.setValue(true);
        cameraView.close();
    }
}
