/*
 * Static entry point that forwards a Java Class to ReflectionFactory; the private constructor
 * keeps it from being instantiated.
 */
package internal;

import app.util.collections.KClassRef;
import app.util.collections.ReflectionFactory;

/** Kotlin's Reflection.getOrCreateKotlinClass, giving a KClassRef. */
public final class Reflection {
    private Reflection() {
    }

    public static KClassRef getOrCreateKotlinClass(Class type) {
        return ReflectionFactory.getOrCreateKotlinClass(type);
    }
}
