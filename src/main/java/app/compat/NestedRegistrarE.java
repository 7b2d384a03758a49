/*
 * Registers one FieldKey descriptor nested five levels deep once at class initialization. Its
 * accept method never completes normally.
 */
package app.compat;

import app.encoding.EntryWriter;
import app.shared.Outlines;
import app.support.Helpers;

public final class NestedRegistrarE implements EntryWriter {
    public static final NestedRegistrarE INSTANCE = new NestedRegistrarE();

    static {
        // Starting from field number 1, each level is tagged 2, then 3, 4 and 5, and wrapped in a
        // new FieldKey descriptor.
        Helpers.register(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class, new FieldNumber(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Outlines.unsupportedValue(obj);
    }
}
