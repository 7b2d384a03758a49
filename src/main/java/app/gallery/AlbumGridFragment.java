/*
 * Shows the gallery's buckets as a two-column grid. The constructor wires an ImageViewModel lazily
 * to the host activity's store, creation extras and factory, so the grid shares one instance with
 * the activity and with anything else scoped to it. onCreateView inflates the layout, builds the
 * binding and asks the view model to reload. onViewCreated then attaches the adapter and layout
 * manager and observes bucketList for the lifetime of the view, so onCreateView must have set the
 * binding first.
 */
package app.gallery;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelLazy;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import grid.AlbumGridBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class AlbumGridFragment extends Fragment {

    /**
     * Set in onCreateView; every later read throws an uninitialized-property error while it is
     * still null.
     */
    public AlbumGridBinding binding;
    public GalleryGridAdapter adapter;
    /**
     * Resolved on the first getValue(), which calls the suppliers and so needs the fragment
     * attached to an activity.
     */
    public final ViewModelLazy viewModel;

    public AlbumGridFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ImageViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(this, 0);
        ViewModelSupplier stateProducer = new ViewModelSupplier(this, 1);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, 2);
        // The suppliers with indexes 0, 1 and 2 return the activity's store, creation extras and
        // factory, so the view model lives as long as the activity rather than this fragment.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, stateProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflates without attaching to the container; the fragment manager adds the returned root
        // itself.
        View infl = inflater.inflate(2131492932, container, false);
        int id = 2131296851;

        // The layout must hold this RecyclerView; when it is absent the method falls through to
        // the NullPointerException at the end, which names the missing resource.
        RecyclerView mRecyclerView = (RecyclerView) infl.findViewById(id);
        if (mRecyclerView != null) {
            // The inflated root is cast to ConstraintLayout, so the layout's root must be of that
            // type.
            this.binding = new AlbumGridBinding(
                    (ConstraintLayout) infl,
                    mRecyclerView);
            ((ImageViewModel) this.viewModel.getValue()).reload();
            AlbumGridBinding bindingRef = this.binding;
            ConstraintLayout rootView;
            if (bindingRef != null) {
                rootView = (ConstraintLayout) bindingRef.root;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
            return rootView;
        }
        throw new NullPointerException("Missing required view with ID: " + infl.getResources().getResourceName(id));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The adapter receives the fragment and the same shared view model whose bucket list is
        // observed below.
        this.adapter = new GalleryGridAdapter(requireContext(),
                this,
                (ImageViewModel) this.viewModel.getValue());
        AlbumGridBinding bindingRef = this.binding;
        if (bindingRef != null) {
            bindingRef = this.binding;
            if (bindingRef != null) {
                RecyclerView recyclerView = (RecyclerView) bindingRef.recyclerView;
                recyclerView.setAdapter(this.adapter);
                // fails early when the fragment is no longer attached
                requireContext();
                // Two columns per row; RecyclerView lays nothing out until it has both an adapter
                // and a layout manager.
                androidx.recyclerview.widget.GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
                AlbumGridBinding targetView = this.binding;
                if (targetView != null) {
                    RecyclerView targetRecyclerView = (RecyclerView) targetView.recyclerView;
                    targetRecyclerView.setLayoutManager(layoutManager);
                    ImageViewModel galleryVM = (ImageViewModel) this.viewModel.getValue();
                    // The view lifecycle owner ties the observer to the view rather than the
                    // fragment, so it is removed when the view is destroyed and a recreated view
                    // does not add a second live observer.
                    LifecycleOwner viewOwner = getViewLifecycleOwner();
                    BucketListObserver action = new BucketListObserver(this);
                    BucketListObserver observer = action;
                    // Each new value of bucketList goes to BucketListObserver, which holds this
                    // fragment; LiveData also delivers the current value at once if one is already
                    // set.
                    galleryVM.bucketList.observe(viewOwner, observer);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
