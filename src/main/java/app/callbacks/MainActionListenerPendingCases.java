package app.callbacks;

import android.content.Intent;

import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.imagegallery.ImageGalleryActivity;

import app.binding.MainBinding;
import app.settings.GalleryPermission;

import java.util.Date;

/**
 * MainActionListener's kind 1 (the gallery in mode 2 after an ad), moved here unchanged: nothing on
 * the camera screen starts it yet; it goes back into MainActionListener when its caller builds.
 * Out of the build.
 */
abstract class MainActionListenerPendingCases {
    public MainActivity activity;

    static void onFinished(int kind, MainActivity mainActivity) {
        switch (kind) {
            case 1:
                int i = MainActivity.STATIC_INIT;
                Date date = GalleryPermission.referenceDate;
                // Gallery permission is requested before the gallery opens in mode 2.
                GalleryPermission.request(mainActivity);
                // The gallery starts as soon as request returns. Nothing here waits for the
                // permission answer.
                Intent intent = new Intent(mainActivity, ImageGalleryActivity.class);
                // The extra's key and the mode value have to match what ImageGalleryActivity
                // reads.
                intent.putExtra("extra_gallery_mode", 2);
                mainActivity.startActivity(intent);
                return;
        }
    }
}
