/*
 * Finishes a single MessageType link around TagSpec(1) during class initialisation. The shared
 * INSTANCE's accept never returns normally.
 */
package app.compat;

import callbacks.PairConsumer;
import fields.FieldChain;
import support.Internals;

public final class ProtoFieldStub5 implements PairConsumer {
    public static final ProtoFieldStub5 INSTANCE = new ProtoFieldStub5();

    static {
        FieldChain.finish(FieldChain.link(MessageType.class, new TagSpec(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // obj2 is ignored.
        throw Internals.errorFor(obj);
    }
}
