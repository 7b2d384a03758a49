/*
 * Builds a chain of four FieldChain links on MessageType once, during class initialisation, and
 * exposes one shared INSTANCE whose accept never returns normally.
 */
package app.compat;

import callbacks.PairConsumer;
import fields.FieldChain;
import support.Internals;

public final class ProtoFieldStub0 implements PairConsumer {
    public static final ProtoFieldStub0 INSTANCE = new ProtoFieldStub0();

    static {
        FieldChain.finish(FieldChain.link(MessageType.class,
                FieldChain.withIndex(FieldChain.link(MessageType.class,
                FieldChain.withIndex(FieldChain.link(MessageType.class,
                FieldChain.withIndex(FieldChain.link(MessageType.class, new TagSpec(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // obj2 is ignored, and the throwable comes from obj.
        throw Internals.errorFor(obj);
    }
}
