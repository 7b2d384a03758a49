package app.compat;

import futures.Future2;
import java.util.concurrent.ExecutionException;

/**
 * Static helpers for reading a result that is already complete.
 */
public abstract class Uninterruptibles {
    /**
     * Calls {@code future.get()} on a future that must already be done, retrying
     * when interrupted and restoring the thread's interrupt status afterwards.
     *
     * @param future a future that is already done
     * @throws IllegalStateException if the future is not done yet
     * @throws ExecutionException    if the computation threw an exception
     */
    public static void getUninterruptibly(Future2 future)
            throws ExecutionException {
        boolean interrupted = false;
        try {
            if (!future.isDone()) {
                throw new IllegalStateException(
                        MessageFormatter.format("Future was expected to be done: %s", future));
            }

            // Interrupts are swallowed and get() is simply retried. The flag is only remembered
            // here.
            while (true) {
                try {
                    future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                    continue;
                }
                return;
            }
        } finally {
            // Runs in finally, so the interrupt status is restored even when get() throws
            // ExecutionException.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
