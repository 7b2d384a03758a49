/*
 * Turns a LocationText into a string with a fresh com.google.gson.a_2 and passes that string to e
 * on the editor under ExtraPrefKeys.locationText. f calls a with completion first and the editor
 * object second, a builds a copy with the same LocationText, and k runs on that copy.
 */
package app.settings;

import a3.U4_2;

import com.map.timestampcamera.pojo.LocationText;

public final class LocationTextSaver extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final LocationText location;

    public LocationTextSaver(
            LocationText locationText,
            e6.d_2 completion) {
        super(2, completion);
        this.location = locationText;
    }

    @Override
    public final e6.d_2 a(
            e6.d_2 completion,
            Object obj) {
        final LocationTextSaver copy = new LocationTextSaver(
                this.location, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object f(
            Object obj, Object obj2) {
        return ((LocationTextSaver) a(
                (e6.d_2) obj2, obj)).k(a6.j.a);
    }

    @Override
    public final Object k(
            Object $result) {
        U4_2.b($result);
        i0.b_2 $this$edit = (i0.b_2) this.editor;
        // The conversion runs inside k, not in the constructor.
        $this$edit.e(ExtraPrefKeys.locationText,
                new com.google.gson.a_2()
                        .h(this.location));
        return a6.j.a;
    }
}
