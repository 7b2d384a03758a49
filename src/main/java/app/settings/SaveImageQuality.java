/*
 * Suspend lambda that stores an int under PrefKeys.imageQuality. invoke casts its first argument
 * to MutablePreferences, builds a copy with create so the editor is held in scope, and runs
 * invokeSuspend with Unit on that copy.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveImageQuality extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final int value;

    public SaveImageQuality(int value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SaveImageQuality saveImageQuality = new SaveImageQuality(this.value, completion);
        saveImageQuality.scope = scope;
        return saveImageQuality;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object editor, Object completion) {
        return ((SaveImageQuality) create((MutablePreferences) editor, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PrefKeys.imageQuality, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
