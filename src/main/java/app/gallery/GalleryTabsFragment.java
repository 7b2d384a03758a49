/*
 * Hosts the gallery's top screen, a ViewPager2 whose first page is always an ImageGridFragment for
 * the current bucket. An AlbumGridFragment is added as a second tabbed page only when there is no
 * bucket and openMode isn't 2. onCreateView inflates the layout, builds the binding, reads the
 * bucket from the arguments and sends the screen title. onViewCreated, which runs after it, uses
 * that binding and bucket to build the pages. The ImageViewModel is taken from the host activity,
 * so this fragment, the grid and the pager share its deleteState, refreshState, openMode and
 * currentImageId, and the enter transition waits at most one second for refreshState.
 */
package app.gallery;

import com.google.android.material.tabs.TabLayoutMediator;

import app.compat.FlowObserver;
import androidx.core.content.ContextCompat;
import pager.GalleryTabsBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelLazy;
import androidx.fragment.app.Fragment;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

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

public final class GalleryTabsFragment extends Fragment {
    /**
     * Set from the arguments in onCreateView; null means no bucket, which is what lets
     * onViewCreated add the albums tab.
     */
    public ImageBucket bucket;
    /**
     * Set in onCreateView; every later read checks it and throws an uninitialized-property error
     * if it is still null.
     */
    public GalleryTabsBinding binding;
    public final ViewModelLazy viewModelDelegate;

    public GalleryTabsFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ImageViewModel.class);
        GalleryTabsViewModelProvider galleryTabsViewModelProvider = new GalleryTabsViewModelProvider(this, 0);
        GalleryTabsViewModelProvider galleryTabsViewModelProvider2 = new GalleryTabsViewModelProvider(this, 2);
        GalleryTabsViewModelProvider galleryTabsViewModelProvider3 = new GalleryTabsViewModelProvider(this, 1);
        // ViewModelLazy takes store, factory and extras in that order, so the providers go in as
        // indexes 0, 2, 1, all reading from the activity so one ImageViewModel is shared.
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, galleryTabsViewModelProvider, galleryTabsViewModelProvider2, galleryTabsViewModelProvider3);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_tabbed_images, viewGroup, false);
        int missingId = R.id.images_pager;
        // Both images_pager and tabs are required. missingId tracks which id to name in the exception.
        ViewPager2 viewPager2 = (ViewPager2) inflate.findViewById(R.id.images_pager);
        if (viewPager2 != null) {
            missingId = R.id.tabs;
            TabLayout tabLayout = (TabLayout) inflate.findViewById(R.id.tabs);
            if (tabLayout != null) {
                this.binding = new GalleryTabsBinding((ConstraintLayout) inflate, viewPager2, tabLayout, 6);
                Bundle bundle = getArguments();
                // A missing arguments bundle leaves bucket null, which is handled the same as
                // having no bucket.
                this.bucket = bundle != null ? (ImageBucket) BucketArgument.read(bundle) : null;
                ViewModelLazy viewModelLazy = this.viewModelDelegate;
                // The first getValue() creates or fetches the activity's instance, and each later
                // call returns that same object.
                ImageViewModel imageViewModel = (ImageViewModel) viewModelLazy.getValue();
                String string2 = getString(R.string.images);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // Title "images" with white for both colors; ImageGridFragment sends its own title
                // through the same sendEvent call.
                imageViewModel.sendEvent(new ScreenTitleState(ContextCompat.getColor(requireActivity(), R.color.md_white_1000), ContextCompat.getColor(requireActivity(), R.color.md_white_1000), string2));
                // deleteState is observed from onCreateView, so deletions reach the grid on page "f0".
                FlowObserver.observe(getViewLifecycleOwner(), ((ImageViewModel) viewModelLazy.getValue()).deleteState, new ImageStateObserver(this, 1));
                GalleryTabsBinding tabsBinding = this.binding;
                if (tabsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) tabsBinding.root;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        // Reached when either view is absent, and missingId then names the first one that wasn't
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Pages go into the adapter's list before the adapter is set on the pager, so the pager
        // sees the final page count from the start.
        GalleryPagesAdapter pagerAdapter = new GalleryPagesAdapter(this);
        ImageBucket imageBucket = this.bucket;
        Fragment imageGridFragment = new ImageGridFragment();
        Bundle bundle2 = new Bundle();
        // The grid page always exists and gets this fragment's bucket, null included, so both
        // fragments work on the same bucket.
        bundle2.putParcelable("extra_image_bucket", imageBucket);
        imageGridFragment.setArguments(bundle2);
        ArrayList arrayList = pagerAdapter.pageFragments;
        arrayList.add(imageGridFragment);
        ViewModelLazy viewModelLazy = this.viewModelDelegate;
        // The second tab is added only with no bucket and an openMode other than 2. Otherwise
        // the tab strip is hidden and there is a single page.
        if (this.bucket == null && ((ImageViewModel) viewModelLazy.getValue()).openMode != 2) {
            GalleryTabsBinding tabsBinding = this.binding;
            if (tabsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TabLayout) tabsBinding.tabs).setVisibility(0);
            arrayList.add(new AlbumGridFragment());
        } else {
            GalleryTabsBinding tabsBinding2 = this.binding;
            if (tabsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TabLayout) tabsBinding2.tabs).setVisibility(8);
        }
        GalleryTabsBinding tabsBinding3 = this.binding;
        if (tabsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) tabsBinding3.pager).setAdapter(pagerAdapter);
        GalleryTabsBinding tabsBinding4 = this.binding;
        if (tabsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Supplies each tab's text when the mediator attaches and creates the tabs.
        GalleryTabTitles tabConfiguration = new GalleryTabTitles(this);
        TabLayout tabLayout = (TabLayout) tabsBinding4.tabs;
        ViewPager2 viewPager2 = (ViewPager2) tabsBinding4.pager;
        // Links the tabs with the pager pages
        new TabLayoutMediator(tabLayout, viewPager2, tabConfiguration).attach();
        // refreshState triggers startPostponedEnterTransition() through ImageStateObserver index 0.
        FlowObserver.observe(getViewLifecycleOwner(), ((ImageViewModel) viewModelLazy.getValue()).refreshState, new ImageStateObserver(this, 0));
        // The shared-element transition is used as the exit transition, and SharedElementMapper
        // mode 0 maps the shared name to the grid's current checkbox.
        Transition inflateTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.image_shared_element_transition);
        setExitTransition(inflateTransition);
        SharedElementMapper sharedElementMapper = new SharedElementMapper(0, this);
        setExitSharedElementCallback(sharedElementMapper);
        // Holds the enter transition for at most one second; ImageStateObserver index 0 starts it
        // sooner if refreshState emits first.
        postponeEnterTransition(1, TimeUnit.SECONDS);
    }
}
