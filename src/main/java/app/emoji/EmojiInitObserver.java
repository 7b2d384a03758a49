/*
 * A lifecycle observer that acts only on resume: it posts DelayedTask(1) to the main looper half a
 * second later and then passes itself to the lifecycle's f. Every other callback is empty.
 */
package app.emoji;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

import app.measurement.DelayedTask;

public final class EmojiInitObserver implements DefaultLifecycleObserver {
    public final EmojiCompatInitializer initializer;
    public final w_2 lifecycle;

    public EmojiInitObserver(EmojiCompatInitializer initializer, w_2 lifecycle) {
        this.initializer = initializer;
        this.lifecycle = lifecycle;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(u_2 owner) {
        // Throws NullPointerException early when no initializer was given.
        initializer.getClass();
        Handler handler;
        // From API 28 an asynchronous handler is used, whose messages are not held back by
        // synchronization barriers on the main thread.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = HandlerCompat.createAsync(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        // The task runs on the main thread after 500 ms, not during this resume.
        handler.postDelayed(new DelayedTask(1), 500L);
        lifecycle.f(this);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(u_2 owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(u_2 owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(u_2 owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(u_2 owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(u_2 owner) {
    }
}
