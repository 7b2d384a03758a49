/*
 * TabLayoutMediator calls this for each pager page to set that page's tab label from the
 * fragment's string resources.
 */
package app.gallery;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.map.timestampcamera.R;

/**
 * Names the gallery tabs: the photo grid first, the albums second.
 */
public final class GalleryTabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    public final GalleryTabsFragment fragment;

    public GalleryTabTitles(GalleryTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Any position other than 0 gets the albums label, so a third page would also read as
        // albums.
        tab.setText(this.fragment.getString(position == 0 ? R.string.images : R.string.albums));
    }
}
