/*
 * Writes the int val under key: f makes a copy with the editor bound via a, runs k on it
 * immediately, and returns a6.j.a whatever k yields.
 */
package app.settings;

import app.compat.U4_2;

public final class SaveIntOption extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final i0.f_2 key;
    public final int val;

    public SaveIntOption(i0.f_2 prefKey, int value, e6.d_2 completable) {
        super(2, completable);
        this.key = prefKey;
        this.val = value;
    }

    @Override
    public final e6.d_2 a(e6.d_2 completion, Object obj) {
        SaveIntOption saveIntOption = new SaveIntOption(this.key, this.val, completion);
        saveIntOption.editor = obj;
        return saveIntOption;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        SaveIntOption saveIntOption = (SaveIntOption) a((e6.d_2) obj2, (i0.b_2) obj);
        saveIntOption.k(a6.j.a);
        return a6.j.a;
    }

    @Override
    public final Object k(Object obj) {
        // editor must have been set through a before k runs; the int is boxed as an Integer for
        // the editor's e call.
        U4_2.b(obj);
        ((i0.b_2) this.editor).e(this.key, new Integer(this.val));
        return a6.j.a;
    }
}
