package async;

import com.map.timestampcamera.ApplicationClass;

/**
 * Starts a suspend block (a Kotlin suspend lambda, as the dialogs build it) in the
 * application's scope on the main thread, so it may touch the dialog's views.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /**
     * block must be a Function2 suspend lambda, or the cast throws before anything launches.
     * DEFAULT start schedules it at once.
     */
    public static kotlinx.coroutines.Job runCoroutine(Object block) {
        return kotlinx.coroutines.BuildersKt.launch(ApplicationClass.applicationScope, kotlinx.coroutines.Dispatchers.getMain(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) block);
    }
}
