package x6;

/** Kotlin's runBlocking (kotlinx.coroutines.BuildersKt) for Java callers: an interrupt comes back as an IllegalStateException. */
public final class w_2 {
    public static Object r(kotlin.coroutines.CoroutineContext context, Object block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context, (kotlin.jvm.functions.Function2) block);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
