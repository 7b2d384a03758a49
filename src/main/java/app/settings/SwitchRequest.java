package app.settings;

import app.compat.U4_2;

/**
 * Writes one boolean under key through editor. Only the copy made by a() has an editor, so run k
 * on that copy.
 */
public final class SwitchRequest extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final i0.f_2 key;
    public final boolean selected;

    public SwitchRequest(i0.f_2 prefKey, boolean selected, e6.d_2 completable) {
        super(2, completable);
        this.key = prefKey;
        this.selected = selected;
    }

    @Override
    public final e6.d_2 a(e6.d_2 completion, Object obj) {
        SwitchRequest switchRequest = new SwitchRequest(this.key, this.selected, completion);
        switchRequest.editor = obj;
        return switchRequest;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        SwitchRequest switchRequest = (SwitchRequest) a((e6.d_2) obj2, (i0.b_2) obj);
        switchRequest.k(a6.j.a);
        return a6.j.a;
    }

    @Override
    public final Object k(Object obj) {
        U4_2.b(obj);
        ((i0.b_2) this.editor).e(this.key, this.selected);
        return a6.j.a;
    }
}
