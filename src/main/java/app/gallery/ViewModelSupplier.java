/*
 * Supplies AlbumGridFragment's lazy view model with the host activity's view-model store (index
 * 0), default creation extras (1) or default factory (any other index).
 */
package app.gallery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {

    public final int index;
    public final AlbumGridFragment owner;

    public ViewModelSupplier(AlbumGridFragment albumGridFragment, int id) {
        super(0);
        this.index = id;
        this.owner = albumGridFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke only works after attachment.
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
