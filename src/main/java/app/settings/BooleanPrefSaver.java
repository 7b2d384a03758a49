package app.settings;

import a3.U4_2;

/**
 * Writes one fixed boolean under PrefKeys.snapShotOption through the editor passed to f. Each call
 * to a builds a fresh copy, so the editor is never shared between runs.
 */
public final class BooleanPrefSaver extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final boolean value;

    public BooleanPrefSaver(
            boolean val,
            e6.d_2 completion) {
        super(2, completion);
        this.value = val;
    }

    @Override
    public final e6.d_2 a(
            e6.d_2 completion,
            Object obj) {
        // The copy keeps the captured value and takes obj as its editor.
        final BooleanPrefSaver copy = new BooleanPrefSaver(
                this.value, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object f(
            Object obj, Object obj2) {
        return ((BooleanPrefSaver) a(
                (e6.d_2) obj2, obj)).k(a6.j.a);
    }

    @Override
    public final Object k(
            Object $result) {
        // Surfaces a failed earlier result before any write happens.
        U4_2.b($result);
        i0.b_2 $this$edit = (i0.b_2) this.editor;
        $this$edit.e(PrefKeys.snapShotOption,
                this.value);
        return a6.j.a;
    }
}
