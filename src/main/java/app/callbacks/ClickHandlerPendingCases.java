package app.callbacks;

import app.camera.work.StampLocationUpdate;
import app.camera.work.StampViewModel;
import app.image.StampImageSaver;
import com.map.timestampcamera.activities.MainActivity;

/**
 * ClickHandler's camera-screen kind (the default: the stamp list's "apply" in MainActivity, through
 * the missing StampListController), moved here unchanged while it does not build; it goes back into
 * ClickHandler.onClick's switch when the camera screen uses it. Out of the build.
 */
abstract class ClickHandlerPendingCases {
    Object primary, secondary, tertiary;

    void onClick(int kind) {
        switch (kind) {
            default:
                StampListController controller = (StampListController) this.primary;
                // Throws NullPointerException here when primary is null, before the view model is
                // read.
                controller.getClass();
                int marker1 = MainActivity.companionMarker;
                StampViewModel stampViewModel = ((MainActivity) controller.owner).getStampViewModel();
                StampImageSaver stampImageSaver = (StampImageSaver) this.secondary;
                // A null saver throws here, so no work is launched without it.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampImageSaver, "drawStampsUseCase");
                // launch only schedules the redraw. The back press on the next line runs at once
                // and does not wait for it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(stampViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StampLocationUpdate(stampViewModel, stampImageSaver, null));
                ((MainActivity) this.tertiary).onBackPressed();
                return;
        }
    }
}
