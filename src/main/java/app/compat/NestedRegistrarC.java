/*
 * Registers one FieldKey descriptor nested three levels deep once at class initialization. Its
 * accept method never completes normally.
 */
package app.compat;

import app.encoding.EntryWriter;
import app.shared.Outlines;
import app.support.Helpers;

public final class NestedRegistrarC implements EntryWriter {
    public static final NestedRegistrarC INSTANCE = new NestedRegistrarC();

    static {
        // Field number 1 is wrapped, tagged 2, wrapped again, tagged 3, and then wrapped a final
        // time.
        Helpers.register(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class,
                Helpers.withTag(Helpers.describe(FieldKey.class, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Outlines.unsupportedValue(obj);
    }
}
