package app.gallery;

import H0.o0_2;

import android.widget.TextView;

/**
 * Holder for a header row. Its item view is the TextView x from the binding.
 */
public final class HeaderViewHolder extends o0_2 {
    public final StampSession adapter;
    public final l1.e_2 binding;

    public HeaderViewHolder(StampSession stampSession, l1.e_2 headerBinding) {
        super((TextView) headerBinding.x);
        this.adapter = stampSession;
        this.binding = headerBinding;
    }
}
