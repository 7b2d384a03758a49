package x6;

/** Kotlin's Dispatchers (kotlinx.coroutines), under the name the decompiled code imports: b is IO. */
public final class E_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getIO();
}
