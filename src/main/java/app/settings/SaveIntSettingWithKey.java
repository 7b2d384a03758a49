package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Generic int writer: the caller picks the key, so that key must hold int values.
 */
public final class SaveIntSettingWithKey extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Preferences.Key key;
    public final int value;

    public SaveIntSettingWithKey(Preferences.Key key, int value, Continuation completion) {
        super(2, completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SaveIntSettingWithKey saveIntSettingWithKey = new SaveIntSettingWithKey(this.key, this.value, completion);
        saveIntSettingWithKey.scope = scope;
        return saveIntSettingWithKey;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object editor, Object completion) {
        // Binds the editor, then runs the body.
        return ((SaveIntSettingWithKey) create((MutablePreferences) editor, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(this.key, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
