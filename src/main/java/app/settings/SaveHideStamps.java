/*
 * Suspend lambda that writes a boolean fixed at construction under PrefKeys.hideStamps. Calling
 * invoke with a MutablePreferences editor and a continuation creates a copy bound to that editor
 * and runs its invokeSuspend at once with Unit, which sets the entry and returns Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveHideStamps extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final boolean value;

    public SaveHideStamps(boolean value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // The copy gets the same value and the completion passed in, not this instance's own
        // completion.
        SaveHideStamps saveHideStamps = new SaveHideStamps(this.value, completion);
        saveHideStamps.scope = scope;
        return saveHideStamps;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object editor, Object completion) {
        return ((SaveHideStamps) create((MutablePreferences) editor, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs throwOnFailure on the incoming result before the write.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PrefKeys.hideStamps, this.value);
        return Unit.INSTANCE;
    }
}
