package app.callbacks;

import com.map.timestampcamera.activities.MainActivity;
import com.map.watchshared.model.CameraMessage;

/**
 * One-argument callback; kind 0 takes a CameraMessage, kind 1 a zoom percent, others an exposure
 * percent.
 */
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
                app.util.collections.i_2.e(cameraMessage, "cameraMessage");
                x6.w_2.n(androidx.lifecycle.U_2.e(mainActivity), null, 0, new CameraCommandHandler(mainActivity, cameraMessage, null), 3);
                return unit;
            default:
                // Kind 1 (zoom percent) and the others (exposure percent) wait in
                // CameraSettingsHandlerPendingCases with the camera sliders' ProgressDialogHelper.
                return unit;
        }
    }
}
