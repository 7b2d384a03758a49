/*
 * Saves three ints for one RelativePositionAndSpacing through f on the editor object: the position
 * passed in, and the spacing's X and Y values, each under a name built from a fixed prefix plus
 * getName(). f calls a with completion first, and a builds a copy with the same spacing and
 * position and keeps the editor object. k then does the three writes on that copy.
 */
package app.settings;

import a3.U4_2;
import a3.V5_2;

import com.map.timestampcamera.pojo.RelativePositionAndSpacing;

public final class RelativePositionSaver extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final int $position;
    public final RelativePositionAndSpacing spacing;

    /**
     * Arguments arrive spacing first and position second, and a passes them back in the same
     * order.
     */
    public RelativePositionSaver(
            RelativePositionAndSpacing relativePositionAndSpacing,
            int i,
            e6.d_2 completion) {
        super(2, completion);
        this.spacing = relativePositionAndSpacing;
        this.$position = i;
    }

    @Override
    public final e6.d_2 a(
            e6.d_2 completion,
            Object obj) {
        final RelativePositionSaver copy = new RelativePositionSaver(
                this.spacing, this.$position,
                completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object f(
            Object obj, Object obj2) {
        return ((RelativePositionSaver) a(
                (e6.d_2) obj2, obj)).k(a6.j.a);
    }

    @Override
    public final Object k(
            Object $result) {
        U4_2.b($result);
        i0.b_2 $this$edit = (i0.b_2) this.editor;
        // If getName() returns "top", the three strings given to V5_2.a are
        // pref_relative_position_top, pref_relative_spacing_x_top and pref_relative_spacing_y_top,
        // so entries for different names never share a string.
        $this$edit.f(V5_2.a(
                "pref_relative_position_" + this.spacing
                        .getName()),
                new Integer(this.$position));
        $this$edit.f(V5_2.a(
                "pref_relative_spacing_x_" + this.spacing
                        .getName()),
                new Integer(this.spacing.getSpacingX()));
        $this$edit.f(V5_2.a(
                "pref_relative_spacing_y_" + this.spacing
                        .getName()),
                new Integer(this.spacing.getSpacingY()));
        return a6.j.a;
    }
}
