/*
 * Suspend lambda that sets PrefKeys.shouldSavePhotoWithoutStamp to a boolean chosen at
 * construction. Each invoke passes its MutablePreferences editor and continuation to create, which
 * returns a copy holding the same boolean with the editor in scope. It then runs that copy's
 * invokeSuspend with Unit, performing the write and returning Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveShouldSavePhotoWithoutStamp extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final boolean value;

    public SaveShouldSavePhotoWithoutStamp(boolean value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // The completion given here, not this instance's own, becomes the copy's completion.
        SaveShouldSavePhotoWithoutStamp saveShouldSavePhotoWithoutStamp = new SaveShouldSavePhotoWithoutStamp(this.value, completion);
        saveShouldSavePhotoWithoutStamp.scope = scope;
        return saveShouldSavePhotoWithoutStamp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object editor, Object completion) {
        return ((SaveShouldSavePhotoWithoutStamp) create((MutablePreferences) editor, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs throwOnFailure on the incoming result before writing.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PrefKeys.shouldSavePhotoWithoutStamp, this.value);
        return Unit.INSTANCE;
    }
}
