package C6;

/** The main dispatcher (kotlinx.coroutines.Dispatchers.getMain()), under the name the decompiled code imports. */
public final class n_2 {
    public static final kotlin.coroutines.CoroutineContext a = kotlinx.coroutines.Dispatchers.getMain();
}
