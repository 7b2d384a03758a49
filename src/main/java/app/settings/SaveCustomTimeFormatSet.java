package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores one String under the fixed key CUSTOM_TIME_FORMAT_SET. Only value travels with each copy.
 */
public final class SaveCustomTimeFormatSet extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final String value;

    public SaveCustomTimeFormatSet(String str, Continuation completable) {
        super(2, completable);
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SaveCustomTimeFormatSet saveCustomTimeFormatSet = new SaveCustomTimeFormatSet(this.value, completion);
        saveCustomTimeFormatSet.editor = obj;
        return saveCustomTimeFormatSet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveCustomTimeFormatSet saveCustomTimeFormatSet = (SaveCustomTimeFormatSet) create((MutablePreferences) obj, (Continuation) obj2);
        saveCustomTimeFormatSet.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(ExtraPrefKeys.CUSTOM_TIME_FORMAT_SET, this.value);
        return Unit.INSTANCE;
    }
}
