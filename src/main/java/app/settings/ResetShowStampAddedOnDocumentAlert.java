/*
 * Suspend lambda that sets showStampAddedOnDocumentAlert to false in the MutablePreferences editor
 * it is invoked with. Each invoke call builds a new instance via create, stores the editor in
 * scope and runs invokeSuspend with Unit, which writes the constant and returns Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetShowStampAddedOnDocumentAlert extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The editor is set only by create. It stays null on an instance built directly by the
     * constructor, so invokeSuspend must run on a created copy.
     */
    public Object scope;

    public ResetShowStampAddedOnDocumentAlert(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ResetShowStampAddedOnDocumentAlert resetShowStampAddedOnDocumentAlert = new ResetShowStampAddedOnDocumentAlert(2, completion);
        resetShowStampAddedOnDocumentAlert.scope = scope;
        return resetShowStampAddedOnDocumentAlert;
    }

    @Override // n6.p_2
    public final Object invoke(Object editor, Object completion) {
        return ((ResetShowStampAddedOnDocumentAlert) create((MutablePreferences) editor, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PrefKeys.showStampAddedOnDocumentAlert, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
