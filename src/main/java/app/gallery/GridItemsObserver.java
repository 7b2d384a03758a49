/*
 * Rebuilds the photo grid's item list in place from each grid-items emission and redraws the whole
 * adapter.
 */
package app.gallery;

import androidx.lifecycle.Observer;

import com.map.timestampcamera.pojo.Image;
import com.map.timestampcamera.pojo.ImageBucket;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the photo grid from ImageViewModel.gridItems. For an album only its photos are kept, each
 * day header only when a photo of the album follows it.
 */
public final class GridItemsObserver implements Observer<Object> {
    public final ImageGridFragment fragment;

    public GridItemsObserver(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        GalleryGridAdapter adapter = this.fragment.adapter;
        if (adapter == null || value == null) {
            return;
        }
        List<ItemCountProvider> items = (List<ItemCountProvider>) adapter.items;
        items.clear();
        ImageBucket bucket = this.fragment.bucket;
        // Holds the latest header not yet written; it is replaced when another header comes before
        // a matching photo, e.g. [H1, a (other album), H2, b (this album)] yields [H2, b].
        ItemCountProvider header = null;
        for (ItemCountProvider item : (List<ItemCountProvider>) value) {
            if (bucket == null) {
                items.add(item);
            } else if (!(item instanceof Image)) {
                header = item;
            } else if (((Image) item).getBucketId() == bucket.getBucketId()) {
                if (header != null) {
                    items.add(header);
                    // Cleared so that later photos of the same day don't repeat the header.
                    header = null;
                }
                items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
