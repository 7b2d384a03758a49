/*
 * Drives drag reordering of a RecyclerView through ItemTouchHelper. Each move hands the two
 * adapter positions to a SwapItemsAction, and clearView undoes what a drag left on the row's view.
 */
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.stamps.SwapItemsAction;
import app.view.ViewElevation;
import app.view.ViewTags;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

/** The stamp order dialog's drag callback: rows are dragged up and down, never swiped; a move swaps two groups. */
public final class SwipeTouchCallback extends ItemTouchHelper.Callback {
    public final SwapItemsAction adapter;
    private int cachedMaxScrollSpeed;

    public SwipeTouchCallback(SwapItemsAction adapter) {
        cachedMaxScrollSpeed = -1;
        this.adapter = adapter;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.itemView;
        // An elevation saved as a Float under this view tag is restored and the tag cleared.
        // Translation and alpha are then reset, so a recycled row keeps no drag offset or fade.
        Object tag = view.getTag(2131296619);
        if (tag instanceof Float) {
            float floatValue = ((Number) tag).floatValue();
            WeakHashMap weakHashMap = ViewTags.tags;
            ViewElevation.set(view, floatValue);
        }
        view.setTag(2131296619, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setAlpha(1.0f);
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
        // Drag up, down, start and end (51 << 16 | 51); no swipe.
        return 3342387;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
        // Either position can be RecyclerView.NO_POSITION (-1) while a layout is pending, and it
        // is passed on unchanged. Returning true tells ItemTouchHelper the move took place.
        this.adapter.invoke(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Empty because getMovementFlags grants no swipe directions.
     */
    @Override
    public final void onSwiped(ViewHolder viewHolder, int direction) {
    }
}
