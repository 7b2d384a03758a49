/*
 * Writes Boolean false under SHOW_EDIT_STAMP_SNACK_BAR; with no value field of its own, every run
 * stores the same flag.
 */
package app.settings;

import app.compat.U4_2;

public final class SaveSnackBarDismissed extends g6.i_2 implements n6.p_2 {
    public Object editor;

    /**
     * arity goes straight to the superclass; copies made by a always pass 2.
     */
    public SaveSnackBarDismissed(int arity, e6.d_2 completable) {
        super(arity, completable);
    }

    @Override
    public final e6.d_2 a(e6.d_2 completion, Object obj) {
        SaveSnackBarDismissed saveSnackBarDismissed = new SaveSnackBarDismissed(2, completion);
        saveSnackBarDismissed.editor = obj;
        return saveSnackBarDismissed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // f binds a new copy to the editor and runs its k once, returning a6.j.a whatever k gives.
        SaveSnackBarDismissed saveSnackBarDismissed = (SaveSnackBarDismissed) a((e6.d_2) obj2, (i0.b_2) obj);
        saveSnackBarDismissed.k(a6.j.a);
        return a6.j.a;
    }

    @Override
    public final Object k(Object obj) {
        U4_2.b(obj);
        ((i0.b_2) this.editor).e(ExtraPrefKeys.SHOW_EDIT_STAMP_SNACK_BAR, Boolean.FALSE);
        return a6.j.a;
    }
}
