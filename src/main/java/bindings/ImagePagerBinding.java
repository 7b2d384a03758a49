package bindings;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** View binding of fragment_imagepager: its root and the ViewPager2 of the photos. */
public final class ImagePagerBinding {
    public final View root;
    public final ViewPager2 pager;

    /**
     * Root and pager are stored as given. kind is neither stored nor read.
     */
    public ImagePagerBinding(int kind, View root, ViewPager2 pager) {
        this.root = root;
        this.pager = pager;
    }
}
