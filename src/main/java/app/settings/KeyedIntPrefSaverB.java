package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes an int under a key chosen by the caller, boxed as an Integer. It behaves the same as
 * KeyedIntPrefSaver.
 */
public final class KeyedIntPrefSaverB extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final Preferences.Key key;
    public final int value;

    public KeyedIntPrefSaverB(
            Preferences.Key k,
            int i,
            Continuation completion) {
        super(2, completion);
        this.key = k;
        this.value = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The key and value are carried over; only the editor is replaced.
        final KeyedIntPrefSaverB copy = new KeyedIntPrefSaverB(
                this.key, this.value, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2) {
        return ((KeyedIntPrefSaverB) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object $result) {
        // A failed earlier result is raised before any write.
        ResultKt.throwOnFailure($result);
        MutablePreferences $this$edit = (MutablePreferences) this.editor;
        $this$edit.set(this.key,
                new Integer(this.value));
        return Unit.INSTANCE;
    }
}
