/*
 * Runnable for MainActivity UI steps, chosen by kind. Kind 0 starts a ToggleViewsVisibilityJob
 * coroutine, and kind 3 captures a picture through the snapshot label. Kinds 2, 4 and any other
 * value hide the status, hint and tip overlays. Kind 1 posts new instances of this same class with
 * kinds 4 and 5 to the hint and tip overlays, then calls updateViews at once. The hides therefore
 * run later on the main thread's message queue.
 */
package app.callbacks;

import android.widget.TextView;

import app.binding.MainBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.map.timestampcamera.activities.MainActivity;

public final class MainActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                int i = MainActivity.STATIC_INIT;
                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Launched on the main dispatcher from the activity's lifecycle scope, so it is
                // tied to the activity.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, task) -> new ToggleViewsVisibilityJob(mainActivity).invoke(task));
                return;
            case 1:
                int i2 = MainActivity.STATIC_INIT;
                MainBinding binding = mainActivity.getBinding();
                // Posting to the view defers the hide to a later pass of the message queue, so
                // updateViews below runs first, synchronously.
                MainActivityRunnable mainActivityRunnable = new MainActivityRunnable(mainActivity, 4);
                binding.hintOverlay.post(mainActivityRunnable);
                MainBinding binding2 = mainActivity.getBinding();
                MainActivityRunnable mainActivityRunnable2 = new MainActivityRunnable(mainActivity, 5);
                binding2.tipOverlay.post(mainActivityRunnable2);
                mainActivity.updateViews();
                return;
            case 2:
                int i3 = MainActivity.STATIC_INIT;
                // 8 is View.GONE: the overlay is hidden and takes no layout space.
                mainActivity.getBinding().statusOverlay.setVisibility(8);
                return;
            case 3:
                int i4 = MainActivity.STATIC_INIT;
                TextView textView = mainActivity.getBinding().tvSnapshot;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvSnapshot");
                // This is the same capture call the shutter click makes when the camera is already
                // open; MainClickListener posts this kind with a 300 ms delay when it is not.
                mainActivity.handleCapture(textView, true);
                return;
            case 4:
                int i5 = MainActivity.STATIC_INIT;
                mainActivity.getBinding().hintOverlay.setVisibility(8);
                return;
            default:
                int i6 = MainActivity.STATIC_INIT;
                // The default case serves kind 5, posted from case 1, and any other unexpected
                // value.
                mainActivity.getBinding().tipOverlay.setVisibility(8);
                return;
        }
    }
}
