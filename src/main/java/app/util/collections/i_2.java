package app.util.collections;

/** Kotlin's lateinit check (kotlin.jvm.internal.Intrinsics): throws for the named property that was read before it was set. */
public final class i_2 {
    /**
     * Always throws. Control never returns normally to the caller.
     */
    public static void h(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
