package app.gallery;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.map.timestampcamera.pojo.Image;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Thumbnail load of a grid cell: once the cell of the photo last shown (currentImageId, or any photo
 * when none) has loaded or failed, the gallery page's postponed enter transition starts, once.
 */
public final class ThumbnailReadyListener implements RequestListener<Drawable> {
    public final GalleryGridAdapter adapter;
    public final Image image;

    public ThumbnailReadyListener(GalleryGridAdapter adapter, Image image) {
        this.adapter = adapter;
        this.image = image;
    }

    private void ready() {
        long current = this.adapter.viewModel.currentImageId;
        // getAndSet lets only the first matching cell start the transition; later loads do
        // nothing. With no current image, the first cell to finish wins.
        if ((current == 0 || current == this.image.getId()) && !((AtomicBoolean) this.adapter.pending).getAndSet(true)) {
            Fragment parent = ((ImageGridFragment) this.adapter.host).getParentFragment();
            if (parent != null) {
                parent.startPostponedEnterTransition();
            }
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load starts it too, so a broken thumbnail does not hold the page back.
        ready();
        // False lets Glide go on to show the image or its error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ready();
        return false;
    }
}
