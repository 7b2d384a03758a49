/*
 * Turns a tap on an album row into a BucketSelected event for that row's bucket, posted through
 * the adapter's view model.
 */
package app.clicks;

import android.view.View;

import app.gallery.BucketSelected;
import app.gallery.GalleryGridAdapter;

import com.map.timestampcamera.pojo.ImageBucket;

/**
 * A tap on an album row of the albums tab opens that album.
 */
public final class BucketClickListener implements View.OnClickListener {
    public final int kind;
    public final GalleryGridAdapter adapter;
    public final ImageBucket bucket;

    public BucketClickListener(int kind, GalleryGridAdapter adapter, ImageBucket bucket) {
        this.kind = kind;
        this.adapter = adapter;
        this.bucket = bucket;
    }

    @Override
    public void onClick(View view) {
        // Only the stored bucket is sent; the tapped view and kind are not read.
        this.adapter.viewModel.sendEvent(new BucketSelected(this.bucket));
    }
}
