package app.util.collections;

/** Kotlin's lateinit check (kotlin.jvm.internal.Intrinsics), under the name the decompiled code imports. */
public final class i_2 {
    public static void h(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
