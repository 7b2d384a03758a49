/*
 * Registers one FieldKey descriptor nested six levels deep once at class initialization. Its
 * accept method never completes normally.
 */
package app.compat;

import app.encoding.EntryWriter;
import app.shared.Outlines;
import app.support.Helpers;

public final class NestedRegistrarB implements EntryWriter {
    public static final NestedRegistrarB INSTANCE = new NestedRegistrarB();

    static {
        // Starting from field number 1, each level is tagged 2 through 6, in order from innermost
        // to outermost, and wrapped in a new FieldKey descriptor.
        Helpers.register(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class, new FieldNumber(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Outlines.unsupportedValue(obj);
    }
}
