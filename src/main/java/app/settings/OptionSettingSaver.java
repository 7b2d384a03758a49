/*
 * Passes a fixed string to e on the editor object under ExtraPrefKeys.optionSetting. f forwards to
 * a with the two arguments swapped and gets a copy that holds the same string and keeps the first
 * argument of f as editor. f then runs k on the copy with a6.j.a.
 */
package app.settings;

import a3.U4_2;

public final class OptionSettingSaver extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final String value;

    public OptionSettingSaver(
            String str,
            e6.d_2 completion) {
        super(2, completion);
        this.value = str;
    }

    @Override
    public final e6.d_2 a(
            e6.d_2 completion,
            Object obj) {
        final OptionSettingSaver copy = new OptionSettingSaver(
                this.value, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object f(
            Object obj, Object obj2) {
        return ((OptionSettingSaver) a(
                (e6.d_2) obj2, obj)).k(a6.j.a);
    }

    @Override
    public final Object k(
            Object $result) {
        U4_2.b($result);
        i0.b_2 $this$edit = (i0.b_2) this.editor;
        $this$edit.e(ExtraPrefKeys.optionSetting,
                this.value);
        return a6.j.a;
    }
}
