/*
 * Writes a captured boolean under ExtraPrefKeys.secondaryBoolean by calling e on the b_2 editor. f
 * builds a copy through a, which takes the completion first and the editor second, then calls k on
 * it with a6.j.a. k returns a6.j.a after the write.
 */
package app.settings;

import a3.U4_2;
import e6.d_2;
import g6.i_2;
import i0.b_2;
import n6.p_2;

public final class SaveSecondaryBooleanSetting extends i_2 implements p_2 {
    public Object scope;
    public final boolean value;

    public SaveSecondaryBooleanSetting(boolean value, d_2 completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final d_2 a(d_2 completion, Object scope) {
        SaveSecondaryBooleanSetting saveSecondaryBooleanSetting = new SaveSecondaryBooleanSetting(this.value, completion);
        saveSecondaryBooleanSetting.scope = scope;
        return saveSecondaryBooleanSetting;
    }

    @Override // n6.p_2
    public final Object f(Object editor, Object completion) {
        return ((SaveSecondaryBooleanSetting) a((d_2) completion, (b_2) editor)).k(a6.j.a);
    }

    @Override
    public final Object k(Object result) {
        U4_2.b(result);
        ((b_2) this.scope).e(ExtraPrefKeys.secondaryBoolean, this.value);
        return a6.j.a;
    }
}
