/*
 * Writes a boolean chosen at construction under PrefKeys.enableVoiceCommand into the
 * MutablePreferences passed as the first argument. Each invoke builds a fresh instance through
 * create, which carries the same value and the new continuation and puts the first argument into
 * editor. It then runs invokeSuspend on that instance with Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EnableVoiceCommandSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final boolean value;

    public EnableVoiceCommandSaver(
            boolean val,
            Continuation completion) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2, completion);
        this.value = val;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        final EnableVoiceCommandSaver copy = new EnableVoiceCommandSaver(
                this.value, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2) {
        return ((EnableVoiceCommandSaver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object $result) {
        ResultKt.throwOnFailure($result);
        // A first argument that is not MutablePreferences fails here with ClassCastException, and
        // a null one fails at the set call.
        MutablePreferences $this$edit = (MutablePreferences) this.editor;
        $this$edit.set(PrefKeys.enableVoiceCommand,
                this.value);
        return Unit.INSTANCE;
    }
}
