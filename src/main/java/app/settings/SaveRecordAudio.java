/*
 * Suspend lambda that stores a boolean given to the constructor under PrefKeys.recordAudio. Each
 * invoke takes a MutablePreferences editor, gets a new instance from create carrying the boolean
 * and the editor, and calls invokeSuspend with Unit on it. That call performs the write and
 * returns Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveRecordAudio extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This stays null until create assigns it. invokeSuspend calls set on it, so invokeSuspend
     * must run on an instance from create.
     */
    public Object scope;
    public final boolean value;

    public SaveRecordAudio(boolean value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SaveRecordAudio saveRecordAudio = new SaveRecordAudio(this.value, completion);
        saveRecordAudio.scope = scope;
        return saveRecordAudio;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object editor, Object completion) {
        return ((SaveRecordAudio) create((MutablePreferences) editor, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs throwOnFailure on the incoming result before writing.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PrefKeys.recordAudio, this.value);
        return Unit.INSTANCE;
    }
}
