/*
 * Suspend lambda that writes a captured string under PrefKeys.supportedFrontCameraResolutions,
 * whose stored name uses the prefs_ prefix. invoke creates a copy carrying the string and the
 * MutablePreferences editor, then runs its invokeSuspend with Unit, which writes the string
 * unchanged and returns Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveSupportedFrontCameraResolutions extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * The string is written as given, with no parsing or checks on its contents. It is final and
     * shared by every copy that create makes.
     */
    public final String value;

    public SaveSupportedFrontCameraResolutions(String value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SaveSupportedFrontCameraResolutions saveSupportedFrontCameraResolutions = new SaveSupportedFrontCameraResolutions(this.value, completion);
        saveSupportedFrontCameraResolutions.scope = scope;
        return saveSupportedFrontCameraResolutions;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object editor, Object completion) {
        return ((SaveSupportedFrontCameraResolutions) create((MutablePreferences) editor, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs throwOnFailure on the incoming result before writing.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PrefKeys.supportedFrontCameraResolutions, this.value);
        return Unit.INSTANCE;
    }
}
