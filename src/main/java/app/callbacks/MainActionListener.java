package app.callbacks;

import android.content.Intent;

import com.google.android.gms.internal.ads.kd;
import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.activities.SettingsActivity;
import com.map.timestampcamera.imagegallery.ImageGalleryActivity;

import app.ads.AdCallback;
import app.binding.MainBinding;
import app.camera2.DocumentScanTask;
import app.settings2.GalleryPermission;

import java.util.Date;

/**
 * Ad callback and j3 listener for MainActivity; onFinished runs the action chosen by kind.
 */
public final class MainActionListener implements AdCallback, j3.c_2 {
    public final MainActivity activity;
    public final int kind;

    public MainActionListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public void onFinished() {
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                kd scanner = mainActivity.documentScanner;
                if (scanner != null) {
                    androidx.lifecycle.p_2 scope = androidx.lifecycle.U_2.e((MainActivity) scanner.y);
                    E6.d_2 dispatcher = x6.E_2.a;
                    x6.w_2.n(scope, C6.n_2.a, 0, new DocumentScanTask(scanner, null), 2);
                    return;
                }
                // A null documentScanner throws through the h helper.
                o6.i_2.h("documentScanner");
                throw null;
            case 1:
                int i = MainActivity.STATIC_INIT;
                Date date = GalleryPermission.referenceDate;
                // Gallery permission is requested before the gallery opens in mode 2.
                GalleryPermission.request(mainActivity);
                Intent intent = new Intent(mainActivity, ImageGalleryActivity.class);
                intent.putExtra("extra_gallery_mode", 2);
                mainActivity.startActivity(intent);
                return;
            default:
                int i2 = MainActivity.STATIC_INIT;
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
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
