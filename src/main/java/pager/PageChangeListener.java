package pager;

import androidx.viewpager2.widget.ViewPager2;

import app.gallery.ImagePagerAdapter;
import app.gallery.ImagePagerFragment;
import app.gallery.ImageSelected;
import com.map.timestampcamera.pojo.Image;

/**
 * Kind 3: the pager's page changes. The shown photo becomes the gallery's current one (currentImageId,
 * which the grid scrolls to and the shared element is found by) and is sent as ImageSelected.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final ImagePagerFragment fragment;

    public PageChangeListener(int kind, ImagePagerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        ImagePagerAdapter adapter = fragment.adapter;
        // The callback can fire before the adapter is set or after the list has shrunk. An
        // out-of-range position is ignored rather than thrown on.
        if (adapter == null || position < 0 || position >= adapter.images.size()) {
            return;
        }
        Image image = (Image) adapter.images.get(position);
        // The id is set before the event goes out, so handlers of ImageSelected already read the
        // new id.
        fragment.getViewModel().currentImageId = image.getId();
        fragment.getViewModel().sendEvent(new ImageSelected(image));
    }
}
