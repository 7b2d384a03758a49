/*
 * Writes the int value under key via a bound copy: a pairs a new instance with the editor, and f
 * runs k on it once and returns a6.j.a.
 */
package app.settings;

import app.compat.U4_2;

public final class SaveIntPref extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final i0.f_2 key;
    public final int value;

    public SaveIntPref(i0.f_2 prefKey, int value, e6.d_2 completable) {
        super(2, completable);
        this.key = prefKey;
        this.value = value;
    }

    @Override
    public final e6.d_2 a(e6.d_2 completion, Object obj) {
        SaveIntPref saveIntPref = new SaveIntPref(this.key, this.value, completion);
        saveIntPref.editor = obj;
        return saveIntPref;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // obj is cast to the editor and obj2 to the completion; swapping them would fail with a
        // ClassCastException.
        SaveIntPref saveIntPref = (SaveIntPref) a((e6.d_2) obj2, (i0.b_2) obj);
        saveIntPref.k(a6.j.a);
        return a6.j.a;
    }

    @Override
    public final Object k(Object obj) {
        U4_2.b(obj);
        ((i0.b_2) this.editor).e(this.key, new Integer(this.value));
        return a6.j.a;
    }
}
