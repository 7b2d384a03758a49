/*
 * Binds a grid cell's long press to ImageViewHolder.toggleSelection, using the position and image
 * captured when the listener was built, and returns true to consume the press so no click follows
 * it.
 */
package app.gallery;

import android.view.View;

import com.map.timestampcamera.pojo.Image;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final ImageViewHolder holder;
    public final Image image;
    public final int position;

    public ImageLongClickListener(ImageViewHolder imageViewHolder, int position, Image image) {
        this.holder = imageViewHolder;
        this.position = position;
        this.image = image;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.holder.toggleSelection(this.position, this.image);
        return true;
    }
}
