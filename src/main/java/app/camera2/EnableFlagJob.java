package app.camera2;

import a3.U4_2;

import app.callbacks.StampFunctionReference;

import com.google.android.gms.internal.ads.kd;

import x6.v_2;

public final class EnableFlagJob extends g6.i_2 implements n6.p_2 {

    public final kd host;

    public EnableFlagJob(kd host, e6.d_2 completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public final e6.d_2 a(e6.d_2 completion, Object value) {
        return new EnableFlagJob(host, completion);
    }

    @Override
    public final Object f(Object value, Object value1) {
        v_2 scope = (v_2) value;
        EnableFlagJob job = (EnableFlagJob) a((e6.d_2) value1, scope);
        a6.j unit = a6.j.a;
        job.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        U4_2.b(result);
        ((StampFunctionReference) host.A).h(Boolean.TRUE);
        return a6.j.a;
    }
}
