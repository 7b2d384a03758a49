/*
 * Suspend lambda that writes a captured boolean under addStampOnScannedImages in a
 * MutablePreferences editor. The value is fixed at construction and copied into each instance that
 * create makes, with the editor kept in scope. invoke calls create and then invokeSuspend with
 * Unit, so the write and the Unit return happen in one call.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveAddStampOnScannedImages extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final boolean value;

    public SaveAddStampOnScannedImages(boolean value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Copying value here lets invoke work on a fresh instance without losing the boolean.
        SaveAddStampOnScannedImages saveAddStampOnScannedImages = new SaveAddStampOnScannedImages(this.value, completion);
        saveAddStampOnScannedImages.scope = scope;
        return saveAddStampOnScannedImages;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object editor, Object completion) {
        return ((SaveAddStampOnScannedImages) create((MutablePreferences) editor, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs throwOnFailure on the incoming result before the write.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PrefKeys.addStampOnScannedImages, this.value);
        return Unit.INSTANCE;
    }
}
