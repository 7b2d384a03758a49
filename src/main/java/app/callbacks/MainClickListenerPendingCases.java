package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.camera.work.FlagTask;
import app.camera.work.PictureSizeViewModel;
import app.collect.PermissionResultHandler;
import app.settings2.GalleryPermission;

import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.imagegallery.ImageGalleryActivity;

import java.util.Date;

/**
 * MainClickListener's kinds other than 0 (the scan button), moved here unchanged: the camera
 * screen's other controls, which MainActivity sets up itself; each goes back into
 * MainClickListener.onClick when MainActivity uses it. Out of the build.
 */
abstract class MainClickListenerPendingCases {
    static void onClick(int kind, MainActivity mainActivity, View view) {
        switch (kind) {
            case 1:
                int i = MainActivity.STATIC_INIT;
                Date date = GalleryPermission.referenceDate;
                GalleryPermission.request(mainActivity);
                // When the camera is ready, capture now; otherwise retry once after 300 ms through
                // the kind 3 runnable.
                if (mainActivity.getBinding().cameraView.k()) {
                    mainActivity.handleCapture(mainActivity.getBinding().tvSnapshot, true);
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityRunnable(mainActivity, 3), 300);
                return;
            case 2:
                int i2 = MainActivity.STATIC_INIT;
                mainActivity.onBackPressed();
                return;
            case 3:
                int i3 = MainActivity.STATIC_INIT;
                mainActivity.onControlClicked(view.getId());
                return;
            case 4:
                int i4 = MainActivity.STATIC_INIT;
                mainActivity.onControlClicked(view.getId());
                return;
            case 5:
                int i5 = MainActivity.STATIC_INIT;
                mainActivity.onControlClicked(view.getId());
                return;
            case 6:
                int i6 = MainActivity.STATIC_INIT;
                mainActivity.onControlClicked(view.getId());
                return;
            case 7:
                int i7 = MainActivity.STATIC_INIT;
                PictureSizeViewModel viewModel = mainActivity.getViewModel();
                Boolean valueOf = Boolean.FALSE;
                // Clears the focus state before the flag task starts and the activity refreshes.
                viewModel.focusState.h(valueOf);
                x6.w_2.n(androidx.lifecycle.U_2.g(viewModel), null, 0, new FlagTask(viewModel, false, null), 3);
                mainActivity.refreshState();
                return;
            case 8:
                int i8 = MainActivity.STATIC_INIT;
                o6.i_2.e(mainActivity, "context");
                Intent intent = new Intent(mainActivity, ImageGalleryActivity.class);
                intent.putExtra("extra_gallery_mode", 1);
                mainActivity.startActivity(intent);
                return;
            default:
                int i9 = MainActivity.STATIC_INIT;
                Uri uri = Uri.parse("https://GAMEZOP_PROPERTY_ID.play.gamezop.com/en/intro?int-nav=1");
                try {
                    // Opens the page in a custom tab with the title shown, falls back to a plain
                    // VIEW intent, and shows a message when no app can open it.
                    I0.k_2 builder = new I0.k_2();
                    ((Intent) builder.y).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0);
                    l1.c_2 tabsIntent = builder.c();
                    Intent intent2 = (Intent) tabsIntent.y_3;
                    intent2.setData(uri);
                    mainActivity.startActivity(intent2, (Bundle) tabsIntent.A);
                    return;
                } catch (ActivityNotFoundException e) {
                    Intent intent3 = new Intent("android.intent.action.VIEW", uri);
                    try {
                        mainActivity.startActivity(intent3);
                        return;
                    } catch (ActivityNotFoundException ex) {
                        PermissionResultHandler.showMessage(mainActivity, 2131886536);
                        return;
                    }
                }
        }
    }
}
