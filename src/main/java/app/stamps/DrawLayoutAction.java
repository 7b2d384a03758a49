/*
 * Deferred action that draws a list of items into a DrawStampLayout with a given dimension and
 * index, then runs a follow-up action, so such steps can be chained.
 */
package app.stamps;

import com.map.timestampcamera.customview.DrawStampLayout;
import com.map.timestampcamera.pojo.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class DrawLayoutAction implements Function0 {
    public final Dimension dimension;
    public final DrawStampLayout layout;
    public final List items;
    public final Function0 nextAction;
    public final int index;

    public DrawLayoutAction(DrawStampLayout drawStampLayout, List list, Dimension dimension, int i, Function0 function0) {
        this.layout = drawStampLayout;
        this.items = list;
        this.dimension = dimension;
        this.index = i;
        this.nextAction = function0;
    }

    @Override
    public final Object invoke() {
        this.layout.drawItems(this.items, this.dimension, this.index);
        // Runs only after drawItems returns; an exception from drawItems skips it.
        this.nextAction.invoke();
        return Unit.INSTANCE;
    }
}
