/*
 * Holds one spacing row's binding and the adapter it belongs to. The constructor puts a
 * DragTouchListener on the row's third view, an ImageView, so pressing it hands this holder to the
 * adapter's dragHelper.
 */
package app.stamps;

import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.SpacingItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SpacingViewHolder extends ViewHolder {
    public final SpacingItemBinding binding;
    public final StampsAdapter adapter;
    /** The watchers onBindViewHolder put on the two fields, removed when the row is bound again. */
    public SpacingTextWatcher positionWatcher;
    /**
     * Null until the first bind. Removing a null watcher on the first bind finds nothing to
     * remove.
     */
    public SpacingTextWatcher spacingWatcher;

    public SpacingViewHolder(StampsAdapter adapter, SpacingItemBinding rowBinding) {
        // The row root must be a LinearLayout. It becomes this holder's itemView.
        super((LinearLayout) rowBinding.root);
        this.adapter = adapter;
        this.binding = rowBinding;
        DragTouchListener dragTouchListener = new DragTouchListener(adapter, this);
        ((ImageView) rowBinding.third).setOnTouchListener(dragTouchListener);
    }
}
