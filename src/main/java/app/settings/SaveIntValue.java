package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes one int under key through editor. Only copies from a() carry an editor.
 */
public final class SaveIntValue extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final Preferences.Key key;
    public final int value;

    public SaveIntValue(Preferences.Key prefKey, int value, Continuation completable) {
        super(2, completable);
        this.key = prefKey;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SaveIntValue saveIntValue = new SaveIntValue(this.key, this.value, completion);
        saveIntValue.editor = obj;
        return saveIntValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveIntValue saveIntValue = (SaveIntValue) create((MutablePreferences) obj, (Continuation) obj2);
        saveIntValue.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(this.key, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
