package app.settings;

import a3.U4_2;

/**
 * Writes a string under a key chosen by the caller, so one class serves several string
 * preferences. Each run works on its own copy made by a.
 */
public final class KeyedStringPrefSaver extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final i0.f_2 key;
    public final String value;

    public KeyedStringPrefSaver(
            i0.f_2 k,
            String str,
            e6.d_2 completion) {
        super(2, completion);
        this.key = k;
        this.value = str;
    }

    @Override
    public final e6.d_2 a(
            e6.d_2 completion,
            Object obj) {
        // The key and value are carried over unchanged; only the editor is new.
        final KeyedStringPrefSaver copy = new KeyedStringPrefSaver(
                this.key, this.value, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object f(
            Object obj, Object obj2) {
        return ((KeyedStringPrefSaver) a(
                (e6.d_2) obj2, obj)).k(a6.j.a);
    }

    @Override
    public final Object k(
            Object $result) {
        // A failed earlier result is raised here, before the write.
        U4_2.b($result);
        i0.b_2 $this$edit = (i0.b_2) this.editor;
        $this$edit.e(this.key, this.value);
        return a6.j.a;
    }
}
