package app.measurement;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of fragment_tabbed_images (GalleryTabsFragment): root y, pager A, tab strip B.
 */
public final class M0_2 {
    public final int kind;
    public final ConstraintLayout y;
    public final ViewPager2 A;
    public final TabLayout B;

    public M0_2(ConstraintLayout root, ViewPager2 pager, TabLayout tabs, int kind) {
        this.kind = kind;
        this.y = root;
        this.A = pager;
        this.B = tabs;
    }
}
