/*
 * Writes an int fixed at construction under PrefKeys.touchCameraFunction in the MutablePreferences
 * passed as the first argument. invoke uses create to build a new instance with the same int and
 * the given continuation, storing the first argument in editor. It then runs invokeSuspend on that
 * instance with Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TouchCameraFunctionSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final int value;

    public TouchCameraFunctionSaver(
            int i,
            Continuation completion) {
        super(2, completion);
        this.value = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        final TouchCameraFunctionSaver copy = new TouchCameraFunctionSaver(
                this.value, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2) {
        return ((TouchCameraFunctionSaver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object $result) {
        // Rethrows a failure carried by $result, so nothing is written then.
        ResultKt.throwOnFailure($result);
        MutablePreferences $this$edit = (MutablePreferences) this.editor;
        // The int is boxed because set takes its value as an object.
        $this$edit.set(PrefKeys.touchCameraFunction,
                new Integer(this.value));
        return Unit.INSTANCE;
    }
}
