package app.stamps;

import android.view.View;

import app.gallery.ImageViewHolder;
import app.gallery.GalleryGridAdapter;
import app.gallery.ViewItem;

import com.map.timestampcamera.pojo.Image;

/**
 * A tap on a grid cell: in selection mode it selects or unselects the photo; otherwise it opens
 * the full-screen pager on it.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final GalleryGridAdapter adapter;
    public final ImageViewHolder holder;
    public final int position;
    public final Image image;

    public ImageClickListener(GalleryGridAdapter adapter, ImageViewHolder holder, int position, Image image) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        // In selection mode a tap only toggles and never opens the pager.
        if (this.adapter.viewModel.isSelectionActive()) {
            // position and image are those captured when the cell was bound.
            this.holder.toggleSelection(this.position, this.image);
            return;
        }
        // The id is set before the event is sent, so the pager opens on this photo.
        this.adapter.viewModel.currentImageId = this.image.getId();
        this.adapter.viewModel.sendEvent(new ViewItem(view));
    }
}
