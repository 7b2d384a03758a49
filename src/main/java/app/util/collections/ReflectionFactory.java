/*
 * Wraps Kotlin's class lookup for a Java Class in a new KClassRef on every call.
 */
package app.util.collections;

/** Kotlin's Reflection.getOrCreateKotlinClass, giving a KClassRef. */
public final class ReflectionFactory {
    private ReflectionFactory() {
    }

    public static KClassRef getOrCreateKotlinClass(Class type) {
        return new KClassRef(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }
}
