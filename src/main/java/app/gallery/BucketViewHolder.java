/*
 * RecyclerView row holder for one image bucket; it keeps the row's view binding and the adapter
 * that created it.
 */
package app.gallery;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.measurement.DialogMessageBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BucketViewHolder extends RecyclerView.ViewHolder {
    public final DialogMessageBinding binding;
    public final GalleryGridAdapter adapter;

    public BucketViewHolder(GalleryGridAdapter adapter, DialogMessageBinding binding) {
        // The binding's root must be a ConstraintLayout, otherwise this cast throws.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
