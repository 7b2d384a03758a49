package app.dispatch;

/** The main dispatcher (C6.n_2.a), under the name the stamp dialogs use. */
public final class DispatcherHolder {
    public static final kotlin.coroutines.CoroutineContext dispatcher = C6.n_2.a;
}
