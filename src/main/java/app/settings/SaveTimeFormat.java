package app.settings;

import app.compat.U4_2;

/**
 * Stores one String under the fixed key TIME_FORMAT. Only value is carried per instance.
 */
public final class SaveTimeFormat extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final String value;

    public SaveTimeFormat(String str, e6.d_2 completable) {
        super(2, completable);
        this.value = str;
    }

    @Override
    public final e6.d_2 a(e6.d_2 completion, Object obj) {
        SaveTimeFormat saveTimeFormat = new SaveTimeFormat(this.value, completion);
        saveTimeFormat.editor = obj;
        return saveTimeFormat;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        SaveTimeFormat saveTimeFormat = (SaveTimeFormat) a((e6.d_2) obj2, (i0.b_2) obj);
        saveTimeFormat.k(a6.j.a);
        return a6.j.a;
    }

    @Override
    public final Object k(Object obj) {
        U4_2.b(obj);
        ((i0.b_2) this.editor).e(ExtraPrefKeys.TIME_FORMAT, this.value);
        return a6.j.a;
    }
}
