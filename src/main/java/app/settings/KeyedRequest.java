/*
 * Writes one String preference: invoke binds a copy of this request to the given
 * MutablePreferences through create, then runs invokeSuspend at once, which stores value under
 * key.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class KeyedRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final Preferences.Key key;
    public final String value;

    public KeyedRequest(Preferences.Key prefKey, String str, Continuation completable) {
        super(2, completable);
        this.key = prefKey;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        KeyedRequest keyedRequest = new KeyedRequest(this.key, this.value, completion);
        keyedRequest.editor = obj;
        return keyedRequest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive as (editor, continuation) and create takes them in that order; the
        // return of invokeSuspend is discarded, so callers always get Unit.
        KeyedRequest keyedRequest = (KeyedRequest) create((MutablePreferences) obj, (Continuation) obj2);
        keyedRequest.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure; invoke passes Unit, so that path does not
        // throw here.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(this.key, this.value);
        return Unit.INSTANCE;
    }
}
