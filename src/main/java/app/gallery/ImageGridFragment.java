/*
 * Shows the images for the bucket in its arguments, which may be null, as a three-column
 * RecyclerView grid fed by the activity-scoped ImageViewModel. onCreateView builds the binding,
 * reads the bucket and sends the screen title. onViewCreated then creates GalleryGridAdapter,
 * installs the grid layout and observes gridItems through GridItemsObserver. Other classes reach
 * into it: ImageStateObserver edits the adapter's items on delete, and SharedElementMapper calls
 * getCurrentItemCheckbox to get the cell of currentImageId as the shared transition view.
 */
package app.gallery;

import androidx.fragment.app.Fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.map.timestampcamera.R;
import com.map.timestampcamera.pojo.ImageBucket;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ImageGridFragment extends Fragment {
    /**
     * Null until onViewCreated, so readers outside this class have to check it first.
     */
    public GalleryGridAdapter adapter;
    public grid.ImageGridBinding binding;
    public ImageBucket bucket;
    public final ViewModelLazy viewModelDelegate;

    public ImageGridFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ImageViewModel.class);
        ImageGridViewModelProvider imageGridViewModelProvider = new ImageGridViewModelProvider(this, 0);
        ImageGridViewModelProvider imageGridViewModelProvider2 = new ImageGridViewModelProvider(this, 1);
        ImageGridViewModelProvider imageGridViewModelProvider3 = new ImageGridViewModelProvider(this, 2);
        // The providers reach ViewModelLazy in index order 0, 2, 1. Their position in the argument list
        // matters, not their index.
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, imageGridViewModelProvider, imageGridViewModelProvider3, imageGridViewModelProvider2);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        String string;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_images_grid, viewGroup, false);
        // recyclerview_main is the one view this layout must have; without it the
        // NullPointerException below names its id.
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview_main);
        if (recyclerView != null) {
            this.binding = new grid.ImageGridBinding(16, (ConstraintLayout) inflate, recyclerView);
            Bundle bundle = getArguments();
            this.bucket = bundle != null ? (ImageBucket) BucketArgument.read(bundle) : null;
            ImageViewModel viewModel = getViewModel();
            ImageBucket imageBucket = this.bucket;
            // The title is the bucket's name and falls back to the images string when there is no
            // bucket or its name is null.
            if (imageBucket == null || (string = imageBucket.getName()) == null) {
                string = getString(R.string.images);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            }
            viewModel.sendEvent(new ScreenTitleState(ContextCompat.getColor(requireActivity(), R.color.md_white_1000), ContextCompat.getColor(requireActivity(), R.color.md_white_1000), string));
            grid.ImageGridBinding gridBinding = this.binding;
            Intrinsics.checkNotNull(gridBinding);
            ConstraintLayout constraintLayout = (ConstraintLayout) gridBinding.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            return constraintLayout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclerview_main)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The adapter only exists from onViewCreated on, so it is null between onCreateView and onViewCreated. getCurrentItemCheckbox
        // and HeaderSpanSizeLookup allow for that.
        GalleryGridAdapter stampSession = new GalleryGridAdapter(requireContext(), this, getViewModel());
        this.adapter = stampSession;
        grid.ImageGridBinding gridBinding = this.binding;
        // These binding checks skip a step instead of throwing, unlike the binding checks in
        // GalleryTabsFragment.
        if (gridBinding != null) {
            ((RecyclerView) gridBinding.recyclerView).setAdapter(stampSession);
        }
        requireContext();
        // The three columns here match the span of 3 that HeaderSpanSizeLookup gives full-width
        // rows, so changing one needs changing the other.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
        grid.ImageGridBinding gridBinding2 = this.binding;
        if (gridBinding2 != null) {
            ((RecyclerView) gridBinding2.recyclerView).setLayoutManager(gridLayoutManager);
        }
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and start
        // again with the next view.
        getViewModel().gridItems.observe(getViewLifecycleOwner(), new GridItemsObserver(this));
        grid.ImageGridBinding gridBinding3 = this.binding;
        if (gridBinding3 != null) {
            ((RecyclerView) gridBinding3.recyclerView).addOnLayoutChangeListener(new GridScrollToCurrent(this));
        }
    }

    public final ImageViewModel getViewModel() {
        // The first call creates or fetches the activity's instance; each later call returns the
        // same object.
        return (ImageViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Returns the checkbox of the cell holding currentImageId. It returns null when isAdded() is false,
     * there is no binding, or the position has no ImageViewHolder, such as a header or a cell that
     * isn't laid out.
     */
    public final View getCurrentItemCheckbox() {
        if (isAdded()) {
            grid.ImageGridBinding gridBinding = this.binding;
            if (gridBinding != null) {
                RecyclerView recyclerView = (RecyclerView) gridBinding.recyclerView;
                GalleryGridAdapter stampSession = this.adapter;
                // With no adapter the lookup falls back to position 0.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(stampSession != null ? stampSession.findPositionById(getViewModel().currentImageId) : 0);
                if (viewHolder instanceof ImageViewHolder) {
                    return ((ImageViewHolder) viewHolder).itemView.findViewById(R.id.image_check_box_view);
                }
            }
        }
        return null;
    }
}
