package app.camera2;

import androidx.lifecycle.LifecycleOwner;

/**
 * Tracks whether a lifecycle owner is in the foreground through a static flag that other code can
 * read without holding a reference.
 */
public final class ForegroundTracker implements androidx.lifecycle.e_2 {
    /**
     * Static and not volatile, so a read on another thread may see a stale value.
     */
    public static boolean isForeground;

    @Override
    public final void a(LifecycleOwner owner) {
    }

    @Override
    public final void b(LifecycleOwner owner) {
    }

    @Override
    public final void c(LifecycleOwner owner) {
    }

    @Override
    public final void e(LifecycleOwner owner) {
    }

    @Override
    public final void f(LifecycleOwner owner) {
        // Set on this callback and cleared in h; the other callbacks leave the flag unchanged.
        isForeground = true;
    }

    @Override
    public final void h(LifecycleOwner owner) {
        isForeground = false;
    }

}
