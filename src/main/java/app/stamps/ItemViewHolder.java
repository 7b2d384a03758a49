package app.stamps;

import android.view.View;

/**
 * Binds the row views once, when the holder is created.
 */
public final class ItemViewHolder extends H0.o0_2 {
    public final l1.i_2 binding;

    public ItemViewHolder(View view) {
        super(view);
        this.binding = l1.i_2.a(view);
    }
}
