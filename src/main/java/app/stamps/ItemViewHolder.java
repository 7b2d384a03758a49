/*
 * Holds one list row and the binding created from its view when the holder is built.
 */
package app.stamps;

import android.view.View;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final shared.ListItemBinding binding;

    public ItemViewHolder(View view) {
        super(view);
        this.binding = shared.ListItemBinding.bind(view);
    }
}
