/*
 * Writes value under CUSTOM_TIME_FORMAT_SET: f builds a bound copy through a, then runs k on it,
 * which hands the key and value to the editor.
 */
package app.settings;

import app.compat.U4_2;

public final class SaveCustomTimeFormatSet extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final String value;

    public SaveCustomTimeFormatSet(String str, e6.d_2 completable) {
        super(2, completable);
        this.value = str;
    }

    @Override
    public final e6.d_2 a(e6.d_2 completion, Object obj) {
        SaveCustomTimeFormatSet saveCustomTimeFormatSet = new SaveCustomTimeFormatSet(this.value, completion);
        saveCustomTimeFormatSet.editor = obj;
        return saveCustomTimeFormatSet;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // f receives the editor first and the completion second, while a takes them in the
        // opposite order.
        SaveCustomTimeFormatSet saveCustomTimeFormatSet = (SaveCustomTimeFormatSet) a((e6.d_2) obj2, (i0.b_2) obj);
        saveCustomTimeFormatSet.k(a6.j.a);
        return a6.j.a;
    }

    @Override
    public final Object k(Object obj) {
        U4_2.b(obj);
        ((i0.b_2) this.editor).e(ExtraPrefKeys.CUSTOM_TIME_FORMAT_SET, this.value);
        return a6.j.a;
    }
}
