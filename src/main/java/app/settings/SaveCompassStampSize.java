/*
 * Holds the string given to its constructor. Each time invoke runs, it builds a copy through
 * create bound to the MutablePreferences editor, then runs invokeSuspend with Unit on that copy.
 * The key lives in ExtraPrefKeys rather than PrefKeys. The stored value is whatever string was
 * passed, with no parsing or checks.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes a string under ExtraPrefKeys.COMPASS_STAMP_SIZE.
 */
public final class SaveCompassStampSize extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String value;

    public SaveCompassStampSize(String value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SaveCompassStampSize saveCompassStampSize = new SaveCompassStampSize(this.value, completion);
        // scope is the only per-call state, while value is shared by every copy made from one
        // instance.
        saveCompassStampSize.scope = scope;
        return saveCompassStampSize;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object editor, Object completion) {
        return ((SaveCompassStampSize) create((MutablePreferences) editor, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs throwOnFailure on the incoming result before writing.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(ExtraPrefKeys.COMPASS_STAMP_SIZE, this.value);
        return Unit.INSTANCE;
    }
}
