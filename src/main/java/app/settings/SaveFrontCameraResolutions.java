package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes one string into the front camera resolutions preference through the
 * editor it receives as scope.
 */
public final class SaveFrontCameraResolutions extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String value;

    public SaveFrontCameraResolutions(String value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SaveFrontCameraResolutions saveFrontCameraResolutions = new SaveFrontCameraResolutions(this.value, completion);
        saveFrontCameraResolutions.scope = scope;
        return saveFrontCameraResolutions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object editor, Object completion) {
        // Entry point with the editor and completion; it binds the editor first, then runs the
        // body.
        return ((SaveFrontCameraResolutions) create((MutablePreferences) editor, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs throwOnFailure on the incoming result before any write happens.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PrefKeys.frontCameraResolutions, this.value);
        return Unit.INSTANCE;
    }
}
