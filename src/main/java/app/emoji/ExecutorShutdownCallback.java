/*
 * Passes a load outcome to another LoadCallback, then shuts the executor down in a finally block,
 * so shutdown happens even if the delegate throws. Shutdown lets queued tasks finish but accepts
 * no new ones.
 */
package app.emoji;

import app.binding.ActivityBinding;
import app.compat.LoadCallback;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends LoadCallback {

    public final LoadCallback delegate;

    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(LoadCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable t) {
        try {
            this.delegate.onFailed(t);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(ActivityBinding metadataRepo) {
        try {
            this.delegate.onLoaded(metadataRepo);
        } finally {
            this.executor.shutdown();
        }
    }
}
