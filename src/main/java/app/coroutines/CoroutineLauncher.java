package app.coroutines;

/** Kotlin's launch, as the decompiled Java calls it (scope, context or null, start, block, mask): x6.w_2.n. */
public final class CoroutineLauncher {
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, int start, Object block, int mask) {
        return x6.w_2.n(scope, context, start, block, mask);
    }
}
