/*
 * Registers one FieldKey descriptor nested four levels deep once at class initialization. Its
 * accept method never completes normally.
 */
package app.compat;

import app.encoding.EntryWriter;
import app.shared.Outlines;
import app.support.Helpers;

public final class NestedRegistrarD implements EntryWriter {
    public static final NestedRegistrarD INSTANCE = new NestedRegistrarD();

    static {
        // Starting from field number 1, the levels are tagged 2, 3 and 4 from the inside out, and
        // each is wrapped in a FieldKey descriptor.
        Helpers.register(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class, new FieldNumber(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Outlines.unsupportedValue(obj);
    }
}
