package app.settings;

import android.util.Log;

/**
 * The app's non-fatal error log: callers catch a failure they can live with (a save that could
 * not open its stream, a query that threw, a low-memory decode) and hand it here.
 */
public final class ErrorReporter {
    public static final String TAG = "TimestampCamera";

    public static void report(Throwable error) {
        report(error, true);
    }

    /** withTrace logs the stack trace as well; without it only the message is logged. */
    public static void report(Throwable error, boolean withTrace) {
        if (withTrace) {
            // String.valueOf turns a null message into "null", so Log is never handed a null
            // message.
            Log.e(TAG, String.valueOf(error.getMessage()), error);
        } else {
            // Without a trace, toString (class name and message) is logged as a warning instead of
            // an error.
            Log.w(TAG, String.valueOf(error));
        }
    }

    public static void logError(Throwable error, boolean withTrace) {
        report(error, withTrace);
    }

    public static void reportOutOfMemory(OutOfMemoryError error) {
        report(error, true);
    }
}
