/*
 * Each instance is a zero-argument Kotlin function bound to one ImagePagerFragment. It calls
 * requireActivity() only when invoked, so the activity's store, extras or factory are read lazily,
 * and invoking it before the fragment is attached throws IllegalStateException.
 */
package app.gallery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy value source for the fragment's view model. Index 0 returns requireActivity().getViewModelStore(), index 1 returns
 * requireActivity().getDefaultViewModelCreationExtras(), and any other index returns requireActivity().getDefaultViewModelProviderFactory().
 */
public final class ImagePagerViewModelProvider extends Lambda implements Function0 {
    public final int index;
    public final ImagePagerFragment fragment;

    public ImagePagerViewModelProvider(ImagePagerFragment imagePagerFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = imagePagerFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every index above 1 behaves like 2 and returns the factory.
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
