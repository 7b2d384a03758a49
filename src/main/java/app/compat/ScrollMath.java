/*
 * Computes the extent, offset and range a list reports to its scrollbar, from its first and last
 * visible child views. Each method returns 0 when there are no children, no items or a null child.
 * With smooth scrolling off the values count items; with it on they are pixel sizes.
 */
package app.compat;

import android.view.View;
import recycler.EdgeHelper;
import recycler.ItemLayout;
import recycler.ListState;

/**
 * Scrollbar math for a list's layout.
 */
public abstract class ScrollMath {

    public static int computeScrollExtent(
            ListState state,
            EdgeHelper orientationHelper,
            View startChild,
            View endChild,
            ItemLayout layoutManager,
            boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0
                || state.getItemCount() == 0
                || startChild == null
                || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            // Counts the visible items, so children at positions 3 and 7 give 5.
            return Math.abs(
                    ItemLayout.getPosition(startChild) - ItemLayout.getPosition(endChild)) + 1;
        }
        final int laidOutArea =
                orientationHelper.getEnd(endChild) - orientationHelper.getStart(startChild);
        // This is capped at the helper's total space, so partly hidden children cannot outgrow it.
        return Math.min(orientationHelper.getTotalSpace(), laidOutArea);
    }

    public static int computeScrollOffset(
            ListState state,
            EdgeHelper orientationHelper,
            View startChild,
            View endChild,
            ItemLayout layoutManager,
            boolean smoothScrollbarEnabled,
            boolean reversedLayout) {
        if (layoutManager.getChildCount() == 0
                || state.getItemCount() == 0
                || startChild == null
                || endChild == null) {
            return 0;
        }
        // This is the number of items before the visible ones. With 100 items and children at 10
        // and 20 it is 10, or 79 when the layout is reversed.
        final int laidoutArea =
                reversedLayout ? Math.max(0, state.getItemCount() - Math.max(
                        ItemLayout.getPosition(startChild),
                        ItemLayout.getPosition(endChild)) - 1) : Math.max(0, Math.min(
                        ItemLayout.getPosition(startChild),
                        ItemLayout.getPosition(endChild)));
        if (!smoothScrollbarEnabled) {
            return laidoutArea;
        }
        final int extend =
                Math.abs(orientationHelper.getEnd(endChild) - orientationHelper.getStart(startChild));
        final int itemRange =
                Math.abs(ItemLayout.getPosition(startChild) - ItemLayout.getPosition(endChild)) + 1;
        // This is the average pixels per visible item. itemRange is at least 1, so the division is
        // safe.
        final float laidOutRows =
                (float) extend / itemRange;
        // Adds how far the first child sits above the padded start. For example, 10 items of 50 px
        // with the child 20 px above the start gives 520.
        return Math.round(laidoutArea * laidOutRows + (orientationHelper.getStartAfterPadding()
                - orientationHelper.getStart(startChild)));
    }

    public static int computeScrollRange(
            ListState state,
            EdgeHelper orientationHelper,
            View startChild,
            View endChild,
            ItemLayout layoutManager,
            boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0
                || state.getItemCount() == 0
                || startChild == null
                || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return state.getItemCount();
        }
        final int extend =
                orientationHelper.getEnd(endChild) - orientationHelper.getStart(startChild);
        final int itemRange =
                Math.abs(ItemLayout.getPosition(startChild) - ItemLayout.getPosition(endChild)) + 1;
        final float laidoutRows =
                (float) extend / itemRange;
        // Estimates the whole list in pixels: 50 px per item times 100 items gives 5000, and the
        // cast truncates the result.
        return (int) (laidoutRows * (float) state.getItemCount());
    }
}
