package app.callbacks;

import app.stamps.ProgressDialogHelper;

import com.map.timestampcamera.activities.MainActivity;

/**
 * CameraSettingsHandler's kinds for the camera sliders (kind 1 a zoom percent, others an exposure
 * percent), moved out until ProgressDialogHelper and MainActivity's slider dialog are in the build.
 * Out of the build (build-excluded.txt).
 */
final class CameraSettingsHandlerPendingCases {
    static Object h(MainActivity mainActivity, int kind, Object obj) {
        a6.j unit = a6.j.a;
        switch (kind) {
            case 1:
                int intValue = ((Integer) obj).intValue();
                ProgressDialogHelper progressDialogHelper = mainActivity.progressDialogHelper;
                if (progressDialogHelper != null) {
                    // Puts the percent into the dialog text, e.g. 45 gives "45%".
                    String string = mainActivity.getString(2131886559, intValue + "%");
                    o6.i_2.d(string, "getString(...)");
                    progressDialogHelper.setMessage(string);
                }
                // Percent to a zoom fraction: 45 gives 0.45.
                mainActivity.getBinding().cameraView.setZoom(((float) intValue) / 100.0f);
                return unit;
            default:
                int intValue2 = ((Integer) obj).intValue();
                // Same scaling for exposure: -50 gives -0.5.
                mainActivity.getBinding().cameraView.setExposureCorrection(((float) intValue2) / 100.0f);
                return unit;
        }
    }
}
