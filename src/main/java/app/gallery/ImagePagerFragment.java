/*
 * Fragment that pages through gallery images with a ViewPager2, drawing its data from an
 * ImageViewModel obtained lazily through three provider objects. onCreateView builds the binding
 * and sends the screen title state. onViewCreated needs that binding: it installs the adapter and
 * page callback, collects delete events, and fills the pager from either the current selection or
 * the live image list. The enter transition is postponed on first creation and resumes when a
 * child calls startPostponedTransition, as ImageLoadListener does on its parent. onDestroyView
 * unregisters the page callback that onViewCreated registered.
 */
package app.gallery;

import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.compat.FlowObserver;
import app.compat.ViewBinder;
import app.util.collections.Intrinsics;
import app.util.collections.KClassRef;
import app.util.collections.ReflectionFactory;

import com.map.timestampcamera.R;
import com.map.timestampcamera.imagegallery.ImageGalleryActivity;

import activity.BaseActivity;
import bindings.ImagePagerBinding;
import callback.ResultCallback;
import common.ImageComparator;
import content.ColorCompat;
import contract.ResultContract;
import fragment.ActivityLauncher;
import fragment.BaseFragment;
import androidx.lifecycle.LifecycleOwner;
import listener.ItemCallback;
import lists.ListSorter;
import pager.PageChangeListener;
import viewmodel.ViewModelLazy;

import java.util.List;

public final class ImagePagerFragment extends BaseFragment {

    public ImagePagerAdapter adapter;
    public final PageChangeListener pageChangeCallback;

    public final ViewModelLazy viewModel;

    public final ActivityLauncher requestLauncher;

    public ImagePagerBinding binding;

    public ImagePagerFragment() {
        super();
        KClassRef viewModelClass = ReflectionFactory.getOrCreateKotlinClass(ImageViewModel.class);
        ImagePagerViewModelProvider storeProducer = new ImagePagerViewModelProvider(this, 0);
        ImagePagerViewModelProvider extrasProducer = new ImagePagerViewModelProvider(this, 1);
        ImagePagerViewModelProvider factoryProducer = new ImagePagerViewModelProvider(this, 2);
        // The producers are created with tags 0, 1 and 2 and are handed to ViewModelLazy in store,
        // factory, extras order.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // Registration happens in the constructor, so the launcher exists before any lifecycle
        // callback could need it.
        this.requestLauncher = (ActivityLauncher) this.registerForResult(new ResultCallback(22, this), new ResultContract(2));
        this.pageChangeCallback = new PageChangeListener(3, this);
    }

    public final ImageViewModel getViewModel() {
        return (ImageViewModel)this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_imagepager, container, false);
        ViewPager2 pager = (ViewPager2) ViewBinder.findChild(view, R.id.pager);
        if (pager == null) {
            // A layout without the pager view fails fast and names the resource, instead of
            // failing later on a null pager.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pager)));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        this.binding = new ImagePagerBinding(17, root, pager);

        // The title state carries black and transparent colours plus the app bar title string, and
        // it is sent again each time the view is recreated.
        getViewModel().sendEvent(new app.gallery.ScreenTitleState(
                ColorCompat.getColor(requireHostActivity(), android.R.color.black),
                ColorCompat.getColor(requireHostActivity(), android.R.color.transparent),
                getStringRes(R.string.app_bar_title)
        ));

        root = (ConstraintLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((ViewPager2)binding.pager).unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Validate that the main host activity is the correct type.
        BaseActivity hostActivity = getHostActivity();
        ImageGalleryActivity galleryActivity = hostActivity instanceof ImageGalleryActivity ? (ImageGalleryActivity)hostActivity : null;

        // Only call the method if the activity is the correct type.
        if (galleryActivity != null) {
            // Here every menu item is shown, while onViewCreated shows them only when nothing is
            // selected.
            galleryActivity.setAllMenuItemsVisible(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The adapter is stored on the fragment so that the selection branch below can refill it.
        ImagePagerAdapter newAdapter = new ImagePagerAdapter(this, new ItemCallback(9, this));
        this.adapter = newAdapter;

        ((ViewPager2)binding.pager).setAdapter(newAdapter);

        ((ViewPager2)binding.pager).registerOnPageChangeCallback(pageChangeCallback);

        // Validate that the main host activity is the correct type.
        BaseActivity hostActivity = getHostActivity();
        ImageGalleryActivity galleryActivity = hostActivity instanceof ImageGalleryActivity ? (ImageGalleryActivity)hostActivity : null;

        // Only call the method if the activity is the correct type.
        if (galleryActivity != null) {
            galleryActivity.setAllMenuItemsVisible(!getViewModel().hasSelectedImages());
        }

        GalleryUpdateHandler deleteHandler = new GalleryUpdateHandler(this, 0);
        // Delete events are collected for this view's lifetime, whichever data source is used
        // below.
        FlowObserver.observe(getViewLifecycleOwner(), getViewModel().deleteState, deleteHandler);

        if (getViewModel().hasSelectedImages()) {
            // Selected images are sorted with ImageComparator(12) and replace the adapter's
            // contents wholesale; notifyDataSetChanged makes ViewPager2 rebind every page.
            List sortedImages = ListSorter.sorted(getViewModel().selectedImages, new ImageComparator(12));
            ImagePagerAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.images.clear();
                currentAdapter.images.addAll(sortedImages);
                currentAdapter.notifyDataSetChanged();
            }
        } else {
            ImageViewModel dependency = getViewModel();
            LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
            GalleryUpdateHandler listHandler = new GalleryUpdateHandler(this, 1);
            // Without a selection, the pager follows imageList for as long as the view lifecycle
            // lasts, and GalleryUpdateHandler with tag 1 receives each posted list.
            dependency.imageList.observe(lifecycleOwner, listHandler::invoke);
        }

        Transition enterTransition = TransitionInflater.from(getHostContext()).inflateTransition(R.transition.activity_image_gallery_image_detail_transition);
        this.setEnterTransition(enterTransition);

        SharedElementMapper sharedElementMapper = new SharedElementMapper(1, this);
        this.setEnterSharedElementCallback(sharedElementMapper);

        if (savedInstanceState == null) {
            // On a restored instance the transition is not postponed, so it is not held waiting
            // for an image load.
            this.postponeEnterTransition();
        }
    }
}
