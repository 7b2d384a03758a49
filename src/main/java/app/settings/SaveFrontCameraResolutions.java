/*
 * Writes a captured string under PrefKeys.frontCameraResolutions by calling e on the b_2 editor
 * passed to f. f calls a to build a copy holding that editor, then calls k on it with a6.j.a.
 */
package app.settings;

import a3.U4_2;
import e6.d_2;
import g6.i_2;
import i0.b_2;
import n6.p_2;

public final class SaveFrontCameraResolutions extends i_2 implements p_2 {
    public Object scope;
    public final String value;

    public SaveFrontCameraResolutions(String value, d_2 completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final d_2 a(d_2 completion, Object scope) {
        SaveFrontCameraResolutions saveFrontCameraResolutions = new SaveFrontCameraResolutions(this.value, completion);
        saveFrontCameraResolutions.scope = scope;
        return saveFrontCameraResolutions;
    }

    @Override // n6.p_2
    public final Object f(Object editor, Object completion) {
        return ((SaveFrontCameraResolutions) a((d_2) completion, (b_2) editor)).k(a6.j.a);
    }

    @Override
    public final Object k(Object result) {
        U4_2.b(result);
        ((b_2) this.scope).e(PrefKeys.frontCameraResolutions, this.value);
        return a6.j.a;
    }
}
