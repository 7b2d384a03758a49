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
 * MainClickListener's kind 7, moved here unchanged: nothing on the camera screen sets it out; it
 * goes back into MainClickListener.onClick when MainActivity uses it. Out of the build.
 */
abstract class MainClickListenerPendingCases {
    static void onClick(int kind, MainActivity mainActivity, View view) {
        switch (kind) {
            case 7:
                int i7 = MainActivity.STATIC_INIT;
                PictureSizeViewModel viewModel = mainActivity.getViewModel();
                Boolean valueOf = Boolean.FALSE;
                // Clears the focus state before the flag task starts and the activity refreshes.
                viewModel.focusState.h(valueOf);
                x6.w_2.n(androidx.lifecycle.U_2.g(viewModel), null, 0, new FlagTask(viewModel, false, null), 3);
                mainActivity.refreshState();
                return;
        }
    }
}
