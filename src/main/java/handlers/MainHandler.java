package handlers;

import android.os.Handler;
import android.os.Looper;

/** The app's shared handler on the main thread (RemoteEventListenerService clears it on each watch message). */
public final class MainHandler {
    /**
     * Bound to the main looper when the class loads, so it can be used from any thread and always
     * runs work on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
