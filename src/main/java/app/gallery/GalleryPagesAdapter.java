package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * The pages of GalleryTabsFragment's pager: the photo grid, then (for all photos) the albums.
 */
public final class GalleryPagesAdapter extends FragmentStateAdapter {
    /** The page fragments, in tab order. */
    public final ArrayList pageFragments = new ArrayList();

    public GalleryPagesAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        // The pager shows no pages until fragments are added to pageFragments.
        return this.pageFragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance, not a new one; a position beyond the list throws
        // IndexOutOfBoundsException.
        return (Fragment) this.pageFragments.get(position);
    }
}
