package app.callbacks;

import android.content.Intent;

import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.imagegallery.ImageGalleryActivity;

import app.binding.MainBinding;
import app.settings2.GalleryPermission;

import java.util.Date;

/**
 * MainActionListener's kind 1 (the gallery in mode 2 after an ad) and its j3.c_2 (task complete)
 * side, moved here unchanged: nothing on the camera screen starts them yet; each goes back into
 * MainActionListener when its caller builds. Out of the build.
 */
abstract class MainActionListenerPendingCases implements j3.c_2 {
    public MainActivity activity;

    static void onFinished(int kind, MainActivity mainActivity) {
        switch (kind) {
            case 1:
                int i = MainActivity.STATIC_INIT;
                Date date = GalleryPermission.referenceDate;
                // Gallery permission is requested before the gallery opens in mode 2.
                GalleryPermission.request(mainActivity);
                Intent intent = new Intent(mainActivity, ImageGalleryActivity.class);
                intent.putExtra("extra_gallery_mode", 2);
                mainActivity.startActivity(intent);
                return;
        }
    }

    @Override
    public void f(j3.n_2 it) {
        o6.i_2.e(it, "it");
        MainActivity mainActivity = this.activity;
        x5.e_2 facing = mainActivity.getBinding().cameraView.getFacing();
        o6.i_2.d(facing, "getFacing(...)");
        MainActivity.configureCamera(mainActivity, facing, null, null, 6);
        mainActivity.getBinding().cameraView.setExperimental(true);
        MainBinding binding = mainActivity.getBinding();
        x5.d_2 cameraEngine = x5.d_2.CAMERA2;
        binding.cameraView.setEngine(cameraEngine);
        mainActivity.getBinding().cameraView.open();
    }
}
