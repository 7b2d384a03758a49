/*
 * Writes an int under a caller-chosen f_2 key instead of a fixed one, calling e on the b_2 editor.
 * f builds a copy through a that holds the key, the value and the editor, then calls k with
 * a6.j.a.
 */
package app.settings;

import a3.U4_2;
import e6.d_2;
import g6.i_2;
import i0.b_2;
import i0.f_2;
import n6.p_2;

public final class SaveIntSettingWithKey extends i_2 implements p_2 {
    public Object scope;
    public final f_2 key;
    public final int value;

    public SaveIntSettingWithKey(f_2 key, int value, d_2 completion) {
        super(2, completion);
        this.key = key;
        this.value = value;
    }

    @Override
    public final d_2 a(d_2 completion, Object scope) {
        SaveIntSettingWithKey saveIntSettingWithKey = new SaveIntSettingWithKey(this.key, this.value, completion);
        saveIntSettingWithKey.scope = scope;
        return saveIntSettingWithKey;
    }

    @Override // n6.p_2
    public final Object f(Object editor, Object completion) {
        return ((SaveIntSettingWithKey) a((d_2) completion, (b_2) editor)).k(a6.j.a);
    }

    @Override
    public final Object k(Object result) {
        U4_2.b(result);
        ((b_2) this.scope).e(this.key, new Integer(this.value));
        return a6.j.a;
    }
}
