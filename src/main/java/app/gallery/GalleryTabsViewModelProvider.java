/*
 * Supplies one of three activity-scoped view model inputs when invoked: index 0 gives the
 * activity's ViewModelStore, 1 its default creation extras and any other index its default
 * factory, so the view model is shared with the activity.
 */
package app.gallery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GalleryTabsViewModelProvider extends Lambda implements Function0 {
    public final int index;
    public final GalleryTabsFragment fragment;

    public GalleryTabsViewModelProvider(GalleryTabsFragment galleryTabsFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = galleryTabsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
