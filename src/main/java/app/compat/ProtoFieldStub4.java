/*
 * Builds a three-link FieldChain on MessageType once, during class initialisation, and exposes one
 * shared INSTANCE whose accept never returns normally.
 */
package app.compat;

import callbacks.PairConsumer;
import fields.FieldChain;
import support.Internals;

public final class ProtoFieldStub4 implements PairConsumer {
    public static final ProtoFieldStub4 INSTANCE = new ProtoFieldStub4();

    static {
        // The innermost link wraps TagSpec(1), and the outer links add indices 2 and 3.
        FieldChain.finish(FieldChain.link(MessageType.class,
                FieldChain.withIndex(FieldChain.link(MessageType.class,
                FieldChain.withIndex(FieldChain.link(MessageType.class, new TagSpec(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Internals.errorFor(obj);
    }
}
