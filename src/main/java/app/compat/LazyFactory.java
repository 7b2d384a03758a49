package app.compat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy { }: a value made once, on first use. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static Lazy create(Function0 initializer) {
        // Kotlin's default lazy is synchronized, so the initializer runs once even across threads.
        return LazyKt.lazy(initializer);
    }
}
