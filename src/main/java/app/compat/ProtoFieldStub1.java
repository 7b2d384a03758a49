/*
 * Builds a seven-link FieldChain on MessageType once, during class initialisation, and exposes one
 * shared INSTANCE whose accept never returns normally.
 */
package app.compat;

import callbacks.PairConsumer;
import fields.FieldChain;
import support.Internals;

public final class ProtoFieldStub1 implements PairConsumer {
    public static final ProtoFieldStub1 INSTANCE = new ProtoFieldStub1();

    static {
        // This runs after INSTANCE is assigned, because static members initialise in textual
        // order. The innermost link wraps TagSpec(1), and each outer link adds the next index, 2
        // up to 7.
        FieldChain.finish(FieldChain.link(MessageType.class,
                FieldChain.withIndex(FieldChain.link(MessageType.class,
                FieldChain.withIndex(FieldChain.link(MessageType.class,
                FieldChain.withIndex(FieldChain.link(MessageType.class,
                FieldChain.withIndex(FieldChain.link(MessageType.class,
                FieldChain.withIndex(FieldChain.link(MessageType.class,
                FieldChain.withIndex(FieldChain.link(MessageType.class, new TagSpec(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // obj2 is ignored.
        throw Internals.errorFor(obj);
    }
}
