/*
 * Holds one grid row whose root is the TextView of a DateHeaderBinding, and keeps that binding and
 * the owning GalleryGridAdapter for when the row is bound.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;
import app.state.DateHeaderBinding;

import android.widget.TextView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final GalleryGridAdapter adapter;
    public final DateHeaderBinding binding;

    public HeaderViewHolder(GalleryGridAdapter stampSession, DateHeaderBinding headerBinding) {
        super((TextView) headerBinding.root);
        this.adapter = stampSession;
        this.binding = headerBinding;
    }
}
