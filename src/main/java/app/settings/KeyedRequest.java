package app.settings;

import app.compat.U4_2;

/**
 * Writes one String under key through editor. Nothing here checks value for null before it is
 * passed on.
 */
public final class KeyedRequest extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final i0.f_2 key;
    public final String value;

    public KeyedRequest(i0.f_2 prefKey, String str, e6.d_2 completable) {
        super(2, completable);
        this.key = prefKey;
        this.value = str;
    }

    @Override
    public final e6.d_2 a(e6.d_2 completion, Object obj) {
        KeyedRequest keyedRequest = new KeyedRequest(this.key, this.value, completion);
        keyedRequest.editor = obj;
        return keyedRequest;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        KeyedRequest keyedRequest = (KeyedRequest) a((e6.d_2) obj2, (i0.b_2) obj);
        keyedRequest.k(a6.j.a);
        return a6.j.a;
    }

    @Override
    public final Object k(Object obj) {
        U4_2.b(obj);
        ((i0.b_2) this.editor).e(this.key, this.value);
        return a6.j.a;
    }
}
