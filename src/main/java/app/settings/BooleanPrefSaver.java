/*
 * Stores one boolean, fixed at construction, under PrefKeys.snapShotOption in the
 * MutablePreferences handed in as the first argument. invoke goes through create, which makes a
 * new instance tied to the given continuation and keeps the first argument in editor. It then runs
 * invokeSuspend on that new instance with Unit, so the write happens on the copy, not on the
 * instance invoke was called on.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanPrefSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final boolean value;

    public BooleanPrefSaver(
            boolean val,
            Continuation completion) {
        super(2, completion);
        this.value = val;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        final BooleanPrefSaver copy = new BooleanPrefSaver(
                this.value, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2) {
        return ((BooleanPrefSaver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object $result) {
        // Rethrows the failure carried by $result, if any, before the preferences are touched.
        ResultKt.throwOnFailure($result);
        MutablePreferences $this$edit = (MutablePreferences) this.editor;
        $this$edit.set(PrefKeys.snapShotOption,
                this.value);
        return Unit.INSTANCE;
    }
}
