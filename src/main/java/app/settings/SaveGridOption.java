package app.settings;

import a3.U4_2;
import e6.d_2;
import g6.i_2;
import i0.b_2;
import n6.p_2;

/**
 * Coroutine body that saves the grid option as an int.
 */
public final class SaveGridOption extends i_2 implements p_2 {
    public Object scope;
    public final int value;

    public SaveGridOption(int value, d_2 completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final d_2 a(d_2 completion, Object scope) {
        // A fresh copy per scope keeps the captured value and lets each run have its own editor.
        SaveGridOption saveGridOption = new SaveGridOption(this.value, completion);
        saveGridOption.scope = scope;
        return saveGridOption;
    }

    @Override // n6.p_2
    public final Object f(Object editor, Object completion) {
        // Binds the editor, then runs the body.
        return ((SaveGridOption) a((d_2) completion, (b_2) editor)).k(a6.j.a);
    }

    @Override
    public final Object k(Object result) {
        U4_2.b(result);
        ((b_2) this.scope).e(PrefKeys.gridOption, new Integer(this.value));
        return a6.j.a;
    }
}
