/*
 * One-argument callback for MainActivity whose kind decides what the argument is and what happens
 * with it. Kind 0 takes a CameraMessage and hands it to a CameraCommandHandler coroutine. Kind 1
 * takes an integer zoom percentage, writes it into the progress dialog's message when a dialog
 * exists, and applies it to the camera view. Any other kind takes an integer and applies it as
 * exposure correction. Every branch returns Unit.
 */
package app.callbacks;

import app.stamps.SliderDialog;

import com.map.timestampcamera.activities.MainActivity;
import com.map.watchshared.model.CameraMessage;

public final class CameraSettingsHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final MainActivity activity;
    public final int kind;

    public CameraSettingsHandler(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = kotlin.Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                CameraMessage cameraMessage = (CameraMessage) obj;
                int i = MainActivity.STATIC_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraMessage, "cameraMessage");
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed; invoke returns at once without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CameraCommandHandler(mainActivity, cameraMessage, null));
                return unit;
            case 1:
                int intValue = ((Integer) obj).intValue();
                SliderDialog progressDialogHelper = mainActivity.progressDialogHelper;
                // Without a dialog only the text update is skipped; the zoom below is still
                // applied.
                if (progressDialogHelper != null) {
                    String string = mainActivity.getString(2131886559, intValue + "%");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    progressDialogHelper.setMessage(string);
                }
                // The percentage becomes a fraction: 50 gives 0.5f, 100 gives 1.0f.
                mainActivity.getBinding().cameraView.setZoom(((float) intValue) / 100.0f);
                return unit;
            default:
                int intValue2 = ((Integer) obj).intValue();
                // The same divide-by-100 scaling as zoom, so an input of -50 reaches the camera as
                // -0.5f, not as the raw integer.
                mainActivity.getBinding().cameraView.setExposureCorrection(((float) intValue2) / 100.0f);
                return unit;
        }
    }
}
