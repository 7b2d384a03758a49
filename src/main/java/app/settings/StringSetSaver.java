package app.settings;

import a3.U4_2;

import java.util.HashSet;

/**
 * Writes a HashSet under ExtraPrefKeys.itemSetSetting. The set is held by reference, so changing
 * it before the write runs changes what gets stored.
 */
public final class StringSetSaver extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final HashSet values;

    public StringSetSaver(
            HashSet set,
            e6.d_2 completion) {
        super(2, completion);
        this.values = set;
    }

    @Override
    public final e6.d_2 a(
            e6.d_2 completion,
            Object obj) {
        // The copy shares the same set instance and takes a new editor.
        final StringSetSaver copy = new StringSetSaver(
                this.values, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object f(
            Object obj, Object obj2) {
        return ((StringSetSaver) a(
                (e6.d_2) obj2, obj)).k(a6.j.a);
    }

    @Override
    public final Object k(
            Object $result) {
        // Raises a failed earlier result before the write.
        U4_2.b($result);
        i0.b_2 $this$edit = (i0.b_2) this.editor;
        $this$edit.e(ExtraPrefKeys.itemSetSetting,
                this.values);
        return a6.j.a;
    }
}
