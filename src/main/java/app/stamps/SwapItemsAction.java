/*
 * Wraps a function reference bound to a StampsAdapter. Given two list positions, it swaps those
 * groups in the adapter's stamps list, reports the row move to RecyclerView, and returns Unit.
 */
package app.stamps;

import java.util.Collections;


/** StampsAdapter::moveItem: swaps two stamp groups of the list and moves their rows (SwipeTouchCallback's onMove). */
public final class SwapItemsAction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public SwapItemsAction(int i, Object obj, Class cls, String str, String str2, int i2) {
        // The arguments go straight to FunctionReferenceImpl: arity, bound receiver (the adapter),
        // owner class, name, signature and flags.
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        StampsAdapter stampsAdapter = (StampsAdapter) this.receiver;
        // The list is swapped before the notification so that rebinding reads the new order. For
        // positions 2 and 3, the groups trade places and row 2 is reported as moved to 3. A
        // position outside the list throws IndexOutOfBoundsException.
        Collections.swap(stampsAdapter.stamps, intValue, intValue2);
        stampsAdapter.notifyItemMoved(intValue, intValue2);
        return kotlin.Unit.INSTANCE;
    }
}
