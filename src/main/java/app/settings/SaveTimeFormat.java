/*
 * Writes one String under ExtraPrefKeys.TIME_FORMAT: invoke makes a copy of this request bound to
 * the MutablePreferences it is given, then runs invokeSuspend on that copy synchronously and
 * returns Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveTimeFormat extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final String value;

    public SaveTimeFormat(String str, Continuation completable) {
        super(2, completable);
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SaveTimeFormat saveTimeFormat = new SaveTimeFormat(this.value, completion);
        saveTimeFormat.editor = obj;
        return saveTimeFormat;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the editor and the second the continuation, and create expects
        // them in that order.
        SaveTimeFormat saveTimeFormat = (SaveTimeFormat) create((MutablePreferences) obj, (Continuation) obj2);
        saveTimeFormat.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before any write happens; invoke always resumes with
        // Unit, so nothing is thrown on that path.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(ExtraPrefKeys.TIME_FORMAT, this.value);
        return Unit.INSTANCE;
    }
}
