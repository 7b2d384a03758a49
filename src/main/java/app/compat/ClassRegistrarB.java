/*
 * Registers one descriptor for FieldKey, built around field number 1, when the class is
 * initialized. Its accept method never completes normally.
 */
package app.compat;

import app.encoding.EntryWriter;
import app.shared.Outlines;
import app.support.Helpers;

public final class ClassRegistrarB implements EntryWriter {
    public static final ClassRegistrarB INSTANCE = new ClassRegistrarB();

    static {
        Helpers.register(Helpers.describe(FieldKey.class, new FieldNumber(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Every value is rejected with the exception built from the value by
        // Outlines.unsupportedValue.
        throw Outlines.unsupportedValue(obj);
    }
}
