package app.settings;

import app.compat.U4_2;
import app.compat.V5_2;

/**
 * Saves an int under a key built from rotation, not under a fixed key.
 */
public final class RangeRequest extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final int rotation;
    public final int value;

    public RangeRequest(int rotation, int value, e6.d_2 completable) {
        super(2, completable);
        this.rotation = rotation;
        this.value = value;
    }

    @Override
    public final e6.d_2 a(e6.d_2 completion, Object obj) {
        RangeRequest rangeRequest = new RangeRequest(this.rotation, this.value, completion);
        rangeRequest.editor = obj;
        return rangeRequest;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        RangeRequest rangeRequest = (RangeRequest) a((e6.d_2) obj2, (i0.b_2) obj);
        rangeRequest.k(a6.j.a);
        return a6.j.a;
    }

    @Override
    public final Object k(Object obj) {
        U4_2.b(obj);
        i0.f_2 switchTimeStamp = ExtraPrefKeys.SWITCH_TIME_STAMP;
        ((i0.b_2) this.editor).f(V5_2.a("pref_stamp_rotation_" + rotation), new Integer(value));
        return a6.j.a;
    }
}
