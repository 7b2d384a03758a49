package app.gallery;

import H0.g0;

import app.compat.P6;
import app.compat.c6_2;
import app.compat.w4_2;
import app.measurement.M0_2;
import kotlin.jvm.internal.Intrinsics;
import m2.n_2;
import q0.D_2;

import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.map.timestampcamera.R;
import com.map.timestampcamera.pojo.ImageBucket;

import java.util.ArrayList;

/**
 * Hosts a pager whose first page is always an image grid. A second tab is added only for the
 * all-images view.
 */
public final class GalleryTabsFragment extends D_2 {
    public ImageBucket bucket;
    public M0_2 binding;
    public final n_2 viewModelDelegate;

    public GalleryTabsFragment() {
        o6.d_2 viewModelClass = o6.q_2.a(ImageViewModel.class);
        GalleryTabsViewModelProvider galleryTabsViewModelProvider = new GalleryTabsViewModelProvider(this, 0);
        GalleryTabsViewModelProvider galleryTabsViewModelProvider2 = new GalleryTabsViewModelProvider(this, 2);
        GalleryTabsViewModelProvider galleryTabsViewModelProvider3 = new GalleryTabsViewModelProvider(this, 1);
        this.viewModelDelegate = new n_2(viewModelClass, galleryTabsViewModelProvider, galleryTabsViewModelProvider2, galleryTabsViewModelProvider3);
    }

    @Override // q0.D_2
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_tabbed_images, viewGroup, false);
        int i = R.id.images_pager;
        // Both images_pager and tabs are required. i tracks which id to name in the exception.
        ViewPager2 viewPager2 = (ViewPager2) w4_2.a(inflate, R.id.images_pager);
        if (viewPager2 != null) {
            i = R.id.tabs;
            TabLayout tabLayout = (TabLayout) w4_2.a(inflate, R.id.tabs);
            if (tabLayout != null) {
                this.binding = new M0_2((ConstraintLayout) inflate, viewPager2, tabLayout, 6);
                Bundle bundle = this.D;
                this.bucket = bundle != null ? (ImageBucket) c6_2.a(bundle) : null;
                n_2 viewModelLazy = this.viewModelDelegate;
                ImageViewModel imageViewModel = (ImageViewModel) viewModelLazy.getValue();
                String string2 = s(R.string.images);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                imageViewModel.sendEvent(new ScreenTitleState(I.b_2.a(U(), R.color.md_white_1000), I.b_2.a(U(), R.color.md_white_1000), string2));
                // deleteState is observed from E, so deletions reach the grid on page "f0".
                P6.a(this, ((ImageViewModel) viewModelLazy.getValue()).deleteState, new ImageStateObserver(this, 1));
                M0_2 tabsBinding = this.binding;
                if (tabsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) tabsBinding.y;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // q0.D_2
    public final void P(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        e5.a_2 pagerAdapter = new e5.a_2(this);
        ImageBucket imageBucket = this.bucket;
        // The first page receives the same bucket under "extra_image_bucket", which may be null.
        D_2 imageGridFragment = new ImageGridFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("extra_image_bucket", imageBucket);
        imageGridFragment.Y(bundle2);
        ArrayList arrayList = pagerAdapter.n;
        arrayList.add(imageGridFragment);
        n_2 viewModelLazy = this.viewModelDelegate;
        // The second tab is added only with no bucket and a galleryMode other than 2. Otherwise
        // the tab strip is hidden and there is a single page.
        if (this.bucket == null && ((ImageViewModel) viewModelLazy.getValue()).galleryMode != 2) {
            M0_2 tabsBinding = this.binding;
            if (tabsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TabLayout) tabsBinding.B).setVisibility(0);
            arrayList.add(new ImageGridFragment2());
        } else {
            M0_2 tabsBinding2 = this.binding;
            if (tabsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TabLayout) tabsBinding2.B).setVisibility(8);
        }
        M0_2 tabsBinding3 = this.binding;
        if (tabsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) tabsBinding3.A).setAdapter(pagerAdapter);
        M0_2 tabsBinding4 = this.binding;
        if (tabsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        A0.a_2 tabConfiguration = new A0.a_2(21, this);
        TabLayout tabLayout = (TabLayout) tabsBinding4.B;
        ViewPager2 viewPager2 = (ViewPager2) tabsBinding4.A;
        // Links the tabs with the pager pages
        M3.k_2 mediator = new M3.k_2(tabLayout, viewPager2, tabConfiguration);
        // Attaching the same mediator twice throws.
        if (mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.d = viewPager2.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.e = true;
        M3.i_2 pageChangeCallback = new M3.i_2(tabLayout);
        ((ArrayList) viewPager2.A_3.b).add(pageChangeCallback);
        // Tab selections move the pager. The contains check avoids adding the listener twice.
        M3.j tabSelectedListener = new M3.j(viewPager2, 0);
        ArrayList selectedListeners = tabLayout.m0;
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }
        g0 adapterObserver = new g0(1, mediator);
        // Changes to the adapter's data rebuild the tabs.
        mediator.d.a.registerObserver(adapterObserver);
        // Builds the tabs once now, before any adapter change arrives.
        mediator.a();
        tabLayout.k(viewPager2.getCurrentItem(), 0.0f, true, true, true);
        // refreshState triggers Z() through ImageStateObserver index 0.
        P6.a(this, ((ImageViewModel) viewModelLazy.getValue()).refreshState, new ImageStateObserver(this, 0));
        Transition inflateTransition = TransitionInflater.from(o()).inflateTransition(R.transition.image_shared_element_transition);
        l().j = inflateTransition;
        // Mode 0 makes SharedElementMapper look up the grid on page "f0" of this fragment.
        SharedElementMapper sharedElementMapper = new SharedElementMapper(0, this);
        l().o = sharedElementMapper;
        l().r = true;
    }
}
