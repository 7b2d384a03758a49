/*
 * Passes a fixed string to e on the editor object under
 * PrefKeys.supportedVideoBackCameraResolutions. f calls a with the second argument as completion
 * and the first as the editor object. a returns a copy carrying the same string, and f runs k on
 * that copy with a6.j.a.
 */
package app.settings;

import a3.U4_2;

public final class SupportedVideoBackResolutionsSaver extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final String value;

    public SupportedVideoBackResolutionsSaver(
            String str,
            e6.d_2 completion) {
        super(2, completion);
        this.value = str;
    }

    @Override
    public final e6.d_2 a(
            e6.d_2 completion,
            Object obj) {
        final SupportedVideoBackResolutionsSaver copy = new SupportedVideoBackResolutionsSaver(
                this.value, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object f(
            Object obj, Object obj2) {
        return ((SupportedVideoBackResolutionsSaver) a(
                (e6.d_2) obj2, obj)).k(a6.j.a);
    }

    @Override
    public final Object k(
            Object $result) {
        // Gets the incoming $result before the editor is read.
        U4_2.b($result);
        i0.b_2 $this$edit = (i0.b_2) this.editor;
        $this$edit.e(PrefKeys.supportedVideoBackCameraResolutions,
                this.value);
        return a6.j.a;
    }
}
