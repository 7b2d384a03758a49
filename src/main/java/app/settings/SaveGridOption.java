/*
 * Suspend lambda that stores an int under PrefKeys.gridOption in the MutablePreferences editor it
 * is invoked with. invoke builds a copy via create carrying the same int and the editor, then runs
 * invokeSuspend with Unit, which checks the result and writes the value.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveGridOption extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final int value;

    public SaveGridOption(int value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SaveGridOption saveGridOption = new SaveGridOption(this.value, completion);
        saveGridOption.scope = scope;
        return saveGridOption;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object editor, Object completion) {
        return ((SaveGridOption) create((MutablePreferences) editor, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PrefKeys.gridOption, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
