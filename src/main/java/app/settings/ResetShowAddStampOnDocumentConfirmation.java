package app.settings;

import a3.U4_2;
import e6.d_2;
import g6.i_2;
import i0.b_2;
import n6.p_2;

/**
 * Coroutine body that turns off the add stamp on document confirmation.
 */
public final class ResetShowAddStampOnDocumentConfirmation extends i_2 implements p_2 {
    public Object scope;

    /**
     * The arity is taken as given here, but copies made in a always use 2.
     */
    public ResetShowAddStampOnDocumentConfirmation(int arity, d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final d_2 a(d_2 completion, Object scope) {
        ResetShowAddStampOnDocumentConfirmation resetShowAddStampOnDocumentConfirmation = new ResetShowAddStampOnDocumentConfirmation(2, completion);
        resetShowAddStampOnDocumentConfirmation.scope = scope;
        return resetShowAddStampOnDocumentConfirmation;
    }

    @Override // n6.p_2
    public final Object f(Object editor, Object completion) {
        // Binds the editor, then runs the body.
        return ((ResetShowAddStampOnDocumentConfirmation) a((d_2) completion, (b_2) editor)).k(a6.j.a);
    }

    @Override
    public final Object k(Object result) {
        U4_2.b(result);
        ((b_2) this.scope).e(PrefKeys.showAddStampOnDocumentConfirmation, Boolean.FALSE);
        return a6.j.a;
    }
}
