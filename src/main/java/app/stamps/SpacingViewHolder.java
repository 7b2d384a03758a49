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
    public SpacingTextWatcher spacingWatcher;

    public SpacingViewHolder(StampsAdapter adapter2, SpacingItemBinding viewModelLazy) {
        super((LinearLayout) viewModelLazy.root);
        this.adapter = adapter2;
        this.binding = viewModelLazy;
        // Touching the ImageView hands this holder to the adapter's dragHelper callback.
        DragTouchListener dragTouchListener = new DragTouchListener(adapter2, this);
        ((ImageView) viewModelLazy.third).setOnTouchListener(dragTouchListener);
    }
}
