package app.camera;

import androidx.lifecycle.LifecycleOwner;

/**
 * Tracks whether a lifecycle owner is in the foreground through a static flag that other code can
 * read without holding a reference.
 */
public final class ForegroundTracker implements androidx.lifecycle.DefaultLifecycleObserver {
    /**
     * Static and not volatile, so a read on another thread may see a stale value.
     */
    public static boolean isForeground;

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Set on this callback and cleared in onStop; the other callbacks leave the flag unchanged.
        isForeground = true;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        isForeground = false;
    }

}
