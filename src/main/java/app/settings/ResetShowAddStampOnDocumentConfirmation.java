/*
 * Suspend lambda that, when run against a MutablePreferences editor, sets
 * showAddStampOnDocumentConfirmation to false. invoke makes a fresh instance through create with
 * the editor as its scope and runs invokeSuspend on it at once, so the write happens within a
 * single invocation.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetShowAddStampOnDocumentConfirmation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public ResetShowAddStampOnDocumentConfirmation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // create always passes arity 2, matching the two arguments of invoke, whatever arity this
        // instance was built with.
        ResetShowAddStampOnDocumentConfirmation resetShowAddStampOnDocumentConfirmation = new ResetShowAddStampOnDocumentConfirmation(2, completion);
        resetShowAddStampOnDocumentConfirmation.scope = scope;
        return resetShowAddStampOnDocumentConfirmation;
    }

    @Override // n6.p_2
    public final Object invoke(Object editor, Object completion) {
        return ((ResetShowAddStampOnDocumentConfirmation) create((MutablePreferences) editor, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // With the Unit that invoke passes, this does not throw. A failed result is rethrown
        // before any write.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.scope).set(PrefKeys.showAddStampOnDocumentConfirmation, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
