/*
 * Holds the tabbed gallery screen's views in final fields that the constructor sets once; the
 * binding looks nothing up itself.
 */
package pager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of fragment_tabbed_images (GalleryTabsFragment): root, pager and tab strip.
 */
public final class GalleryTabsBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    /**
     * Here kind comes last, after the three views, and is only stored.
     */
    public GalleryTabsBinding(ConstraintLayout root, ViewPager2 pager, TabLayout tabs, int kind) {
        this.kind = kind;
        this.root = root;
        this.pager = pager;
        this.tabs = tabs;
    }
}
