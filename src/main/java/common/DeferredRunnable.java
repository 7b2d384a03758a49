package common;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.camera.work.StampViewModel;
import app.gallery.ImageDetailFragment;
import com.map.timestampcamera.pojo.Dimension;

/**
 * Kind 17: posted on a pager page's photo once it is loaded, while photos are selected: the area
 * the photo is drawn in becomes the page's stamp dimension, and its stamps are loaded for it
 * (StampViewModel.setImage), which the page then draws over the photo.
 */
public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final ImageDetailFragment fragment;

    public DeferredRunnable(int kind, ImageDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The post may run after the page's view is gone, and then there is nothing to measure.
        if (fragment.binding == null || !fragment.isViewAlive()) {
            return;
        }
        ImageView photo = (ImageView) fragment.binding.photoView;
        Dimension dimension;
        Drawable drawable = photo.getDrawable();
        // With no drawable, no intrinsic size or a view not yet laid out, there is nothing to map,
        // so the view's whole area is used.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || photo.getWidth() == 0) {
            dimension = new Dimension(0f, 0f, photo.getWidth(), photo.getHeight());
        } else {
            RectF rect = new RectF(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Maps the bitmap's bounds into view space, e.g. at scale 0.27 a 4000x3000 photo
            // becomes 1080x810.
            photo.getImageMatrix().mapRect(rect);
            // The image matrix applies inside the padding, so the padding is added to get the
            // offset in the view.
            dimension = new Dimension(rect.left + photo.getPaddingLeft(), rect.top + photo.getPaddingTop(), rect.width(), rect.height());
        }
        ((StampViewModel) fragment.viewModel.getValue()).setImage(fragment.image, dimension);
    }
}
