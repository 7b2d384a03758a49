/*
 * Sets a string under a Preferences.Key supplied by the caller, in the MutablePreferences passed
 * as the first argument. invoke runs create to get a new instance holding the same key and string
 * plus the given continuation, with the first argument stored in editor. It then calls
 * invokeSuspend on that instance with Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class KeyedStringPrefSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final Preferences.Key key;
    public final String value;

    public KeyedStringPrefSaver(
            Preferences.Key k,
            String str,
            Continuation completion) {
        super(2, completion);
        this.key = k;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        final KeyedStringPrefSaver copy = new KeyedStringPrefSaver(
                this.key, this.value, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2) {
        return ((KeyedStringPrefSaver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object $result) {
        // A failed $result is rethrown here, so no key is set in that case.
        ResultKt.throwOnFailure($result);
        MutablePreferences $this$edit = (MutablePreferences) this.editor;
        // The string goes in as given, with no conversion.
        $this$edit.set(this.key, this.value);
        return Unit.INSTANCE;
    }
}
