/*
 * Forwards each static call to kotlin.jvm.internal.Intrinsics, so Java pages raise Kotlin's own
 * null-check and lateinit exceptions; it keeps no state and cannot be instantiated.
 */
package app.util.collections;

/** Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the names the gallery's pages call. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * A shorter name for the same lateinit call as the method above; both always throw.
     */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
