/*
 * Registers a two-level FieldKey descriptor once at class initialization, and rejects every value
 * passed to accept by throwing.
 */
package app.compat;

import app.encoding.EntryWriter;
import app.shared.Outlines;
import app.support.Helpers;

public final class ClassRegistrarC implements EntryWriter {
    public static final ClassRegistrarC INSTANCE = new ClassRegistrarC();

    static {
        // The inner descriptor for field number 1 is tagged 2 and then wrapped in an outer
        // FieldKey descriptor.
        Helpers.register(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class, new FieldNumber(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Outlines.unsupportedValue(obj);
    }
}
