/*
 * Stores the int value under key: f asks a for a copy bound to the editor, runs that copy's k, and
 * ignores what k returns.
 */
package app.settings;

import app.compat.U4_2;

public final class SaveIntValue extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final i0.f_2 key;
    public final int value;

    public SaveIntValue(i0.f_2 prefKey, int value, e6.d_2 completable) {
        super(2, completable);
        this.key = prefKey;
        this.value = value;
    }

    @Override
    public final e6.d_2 a(e6.d_2 completion, Object obj) {
        SaveIntValue saveIntValue = new SaveIntValue(this.key, this.value, completion);
        saveIntValue.editor = obj;
        return saveIntValue;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        SaveIntValue saveIntValue = (SaveIntValue) a((e6.d_2) obj2, (i0.b_2) obj);
        saveIntValue.k(a6.j.a);
        return a6.j.a;
    }

    @Override
    public final Object k(Object obj) {
        // key and value are final and a copies both, so every copy writes the same boxed Integer
        // under the same key.
        U4_2.b(obj);
        ((i0.b_2) this.editor).e(this.key, new Integer(this.value));
        return a6.j.a;
    }
}
