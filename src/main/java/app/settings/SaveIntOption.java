package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores one int under key. Each run works on a copy from a(), since the constructor leaves editor
 * null.
 */
public final class SaveIntOption extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final Preferences.Key key;
    public final int val;

    public SaveIntOption(Preferences.Key prefKey, int value, Continuation completable) {
        super(2, completable);
        this.key = prefKey;
        this.val = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SaveIntOption saveIntOption = new SaveIntOption(this.key, this.val, completion);
        saveIntOption.editor = obj;
        return saveIntOption;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveIntOption saveIntOption = (SaveIntOption) create((MutablePreferences) obj, (Continuation) obj2);
        saveIntOption.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(this.key, new Integer(this.val));
        return Unit.INSTANCE;
    }
}
