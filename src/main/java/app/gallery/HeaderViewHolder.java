package app.gallery;

import androidx.recyclerview.widget.RecyclerView;
import app.state.PermissionDialogState;

import android.widget.TextView;

/**
 * Holder for a header row. Its item view is the TextView x from the binding.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final GalleryGridAdapter adapter;
    public final PermissionDialogState binding;

    public HeaderViewHolder(GalleryGridAdapter stampSession, PermissionDialogState headerBinding) {
        super((TextView) headerBinding.root);
        this.adapter = stampSession;
        this.binding = headerBinding;
    }
}
