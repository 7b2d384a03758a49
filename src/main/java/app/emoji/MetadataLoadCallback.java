/*
 * Completes emoji metadata loading for a LoaderHolder. A failure goes to the holder's EmojiLoader.
 * Success stores the binding, builds a StateHolder from it and the loader's config, sets the
 * loader's state to 1, and posts the pending listeners to the loader's handler.
 */
package app.emoji;

import app.compat.LoadCallback;

import android.os.Handler;

import app.binding.ActivityBinding;
import app.loader.LoaderHolder;
import app.measurement.MeasurementEvent;
import app.posting.PostTask;
import app.state.StateHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class MetadataLoadCallback extends LoadCallback {
    public final LoaderHolder loaderState;

    public MetadataLoadCallback(LoaderHolder loaderHolder) {
        this.loaderState = loaderHolder;
    }

    @Override // app.compat.LoadCallback
    public final void onFailed(Throwable th) {
        ((EmojiLoader) this.loaderState.loader).onLoadFailed(th);
    }

    @Override // app.compat.LoadCallback
    public final void onLoaded(ActivityBinding metadata) {
        LoaderHolder holder = this.loaderState;
        holder.binding = metadata;

        ActivityBinding binding = (ActivityBinding) holder.binding;
        new MeasurementEvent(14);
        LoaderConfig config = ((EmojiLoader) holder.loader).config;
        StateHolder stateHolder = new StateHolder();
        stateHolder.binding = binding;
        stateHolder.config = config;

        holder.state = stateHolder;
        EmojiLoader loader = (EmojiLoader) holder.loader;

        loader.getClass();

        // Listeners are moved out and cleared under the write lock, so each pending listener is
        // taken once. They are posted after unlocking, so they run on the handler's thread rather
        // than under the lock.
        ArrayList listenersCopy = new ArrayList();
        ((ReadWriteLock) loader.lock).writeLock().lock();
        try {
            loader.state = 1;
            listenersCopy.addAll(loader.pending);
            loader.pending.clear();
        } finally {
            ((ReadWriteLock) loader.lock).writeLock().unlock();
        }
        Handler handler = loader.handler;
        int state = loader.state;
        handler.post(new PostTask(listenersCopy, state, null));
    }
}
