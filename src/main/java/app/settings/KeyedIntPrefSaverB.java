/*
 * Holds an i0.f_2 key and an int and, when run, passes the key and the boxed int to e on the
 * editor object. f calls a with its two arguments swapped. a builds a copy with the same key and
 * value and keeps the first argument of f as editor, and f then runs k on that copy with a6.j.a.
 */
package app.settings;

import a3.U4_2;

public final class KeyedIntPrefSaverB extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final i0.f_2 key;
    public final int value;

    public KeyedIntPrefSaverB(
            i0.f_2 k,
            int i,
            e6.d_2 completion) {
        super(2, completion);
        this.key = k;
        this.value = i;
    }

    @Override
    public final e6.d_2 a(
            e6.d_2 completion,
            Object obj) {
        // The order in a is completion first, editor object second, the reverse of f.
        final KeyedIntPrefSaverB copy = new KeyedIntPrefSaverB(
                this.key, this.value, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object f(
            Object obj, Object obj2) {
        return ((KeyedIntPrefSaverB) a(
                (e6.d_2) obj2, obj)).k(a6.j.a);
    }

    @Override
    public final Object k(
            Object $result) {
        U4_2.b($result);
        i0.b_2 $this$edit = (i0.b_2) this.editor;
        $this$edit.e(this.key,
                new Integer(this.value));
        return a6.j.a;
    }
}
