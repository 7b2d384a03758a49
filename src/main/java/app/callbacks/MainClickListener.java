/*
 * One View.OnClickListener class for many MainActivity controls, with the action fixed by kind at
 * construction. Several branches hand work to other classes in this document. Kind 0 goes through
 * the ad controller with a MainActionListener of kind 0, so the document scan starts from that
 * listener's onComplete. Kind 1 captures at once or schedules a MainActivityRunnable of kind 3.
 * The last branch opens a web page in a Custom Tab. If the tab cannot open, it falls back to a
 * plain view intent, then to a toast.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.AdManager;
import app.ads.AdPlacement;
import app.camera.work.VoiceCommandTask;
import app.camera.work.PictureSizeViewModel;
import app.collect.PermissionResultHandler;
import app.settings.GalleryPermission;

import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.imagegallery.ImageGalleryActivity;

import java.util.Date;


/**
 * Click listener for MainActivity; kind picks the action, and kinds 3 to 6 all pass the clicked
 * view's id on; kind 7 (the voice command's hint) turns the voice command off.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                AdManager adController = mainActivity.adController;
                // Without an ad controller the click does nothing and no scan starts.
                if (adController != null) {
                    MainActionListener mainActionListener = new MainActionListener(mainActivity, 0);
                    adController.runWithAd(AdPlacement.SCAN, 10, mainActionListener);
                    return;
                }
                return;
            case 1:
                int i = MainActivity.STATIC_INIT;
                Date date = GalleryPermission.firstLaunch;
                // The review-prompt helper is called on each tap, before the capture is attempted.
                GalleryPermission.showReviewPrompt(mainActivity);
                // Capture happens at once only if the camera is open. Otherwise one retry is
                // posted on the main looper after 300 ms, and it captures without checking the
                // camera again.
                if (mainActivity.getBinding().cameraView.isOpened()) {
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
                // The state goes to false before the coroutine is launched and before refreshState
                // is called.
                viewModel.voiceCommandState.setValue(valueOf);
                // Launched in the view model's scope, so the task is not tied to this activity's
                // lifecycle and is cancelled only when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new VoiceCommandTask(viewModel, false).run(continuation));
                mainActivity.refreshState();
                return;
            case 8:
                int i8 = MainActivity.STATIC_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "context");
                Intent intent = new Intent(mainActivity, ImageGalleryActivity.class);
                intent.putExtra("extra_gallery_mode", 1);
                mainActivity.startActivity(intent);
                return;
            default:
                int i9 = MainActivity.STATIC_INIT;
                Uri uri = Uri.parse("https://GAMEZOP_PROPERTY_ID.play.gamezop.com/en/intro?int-nav=1");
                try {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    // Hides the page title in the tab's toolbar.
                    builder.setShowTitle(false);
                    CustomTabsIntent tabsIntent = builder.build();
                    Intent intent2 = tabsIntent.intent;
                    intent2.setData(uri);
                    // Starting with the tab's animation bundle applies the builder's transition
                    // settings.
                    mainActivity.startActivity(intent2, tabsIntent.startAnimationBundle);
                    return;
                } catch (ActivityNotFoundException e) {
                    Intent intent3 = new Intent("android.intent.action.VIEW", uri);
                    try {
                        mainActivity.startActivity(intent3);
                        return;
                    } catch (ActivityNotFoundException ex) {
                        PermissionResultHandler.showToast(mainActivity, 2131886536);
                        return;
                    }
                }
        }
    }
}
