/*
 * Adapts an EventCallback into a ValueCollector: emit passes each value straight to the callback
 * and returns Unit, so it completes without suspending. getDelegate builds a new FunctionReference
 * bound to the callback and naming SuspendConversions.suspendConversion0, and equals and hashCode
 * both defer to that reference. The kind only chooses whether the callback is first cast to
 * CameraSettingsHandler.
 */
package app.collect;

import app.callbacks.CameraSettingsHandler;
import app.core.FunctionType;
import app.core.Unit;
import app.coroutines.Continuation;
import app.flow.ValueCollector;
import app.functions.EventCallback;
import app.util.collections.FunctionBase;
import app.util.collections.FunctionReference;
import app.util.collections.SuspendConversions;

/**
 * Wraps an EventCallback as a ValueCollector. With kind 0 the receiver is cast to
 * CameraSettingsHandler; any other kind uses it as given.
 */
public final class SuspendFunctionRef implements ValueCollector, FunctionBase {
    public final int kind;
    public final EventCallback receiver;

    public SuspendFunctionRef(EventCallback function, int kind) {
        this.kind = kind;
        this.receiver =  function;
    }

    @Override
    public final FunctionType getDelegate() {
        switch (kind) {
            case 0:
            // With kind 0, a receiver that is not a CameraSettingsHandler throws
            // ClassCastException here and in emit.
            return new FunctionReference(2, (CameraSettingsHandler) receiver, SuspendConversions.class, "suspendConversion0", "invokeSuspend$suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        default:
            return new FunctionReference(2, receiver, SuspendConversions.class, "suspendConversion0", "invokeSuspend$suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                ((CameraSettingsHandler) receiver).invoke(obj);
                return Unit.INSTANCE;
            default:
                receiver.invoke(obj);
                return Unit.INSTANCE;
            }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 0:
                // The other object's kind and class are never compared, so a wrapper of either
                // kind, or any ValueCollector that is also a FunctionBase, is equal when its
                // delegate is.
                if (obj instanceof ValueCollector && (obj instanceof FunctionBase)) {
                    return getDelegate().equals(((FunctionBase) obj).getDelegate());
                }
                return false;
            default:
                if (obj instanceof ValueCollector && (obj instanceof FunctionBase)) {
                    return getDelegate().equals(((FunctionBase) obj).getDelegate());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                // Uses the same delegate as equals, so equal wrappers hash alike.
                return getDelegate().hashCode();
        default:
            return getDelegate().hashCode();
        }
    }
}
