/*
 * Maps the first shared-element name to a checkbox view when a fragment transition runs, and picks
 * the source by mode. Mode 0, for GalleryTabsFragment, looks in its grid page; any other mode, for
 * ImagePagerFragment, looks in the page for currentImageId. Both read currentImageId from the
 * shared view model, so the grid and the pager map the same image. Any RuntimeException, such as a
 * failed cast of the fragment or an empty names list, is reported, and no entry is added.
 */
package app.gallery;

import android.view.View;

import java.util.List;
import java.util.Map;

import androidx.core.app.SharedElementCallback;

import com.map.timestampcamera.R;

import app.settings.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

public final class SharedElementMapper extends SharedElementCallback {
    /**
     * Must match the fragment's type: 0 needs a GalleryTabsFragment and any other value an
     * ImagePagerFragment, or the cast throws and is reported.
     */
    public final int mode;
    public final Fragment fragment;

    public SharedElementMapper(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onMapSharedElements(List names, Map sharedElements) {
        switch (this.mode) {
            case 0:
                try {
                    Fragment firstPage = ((GalleryTabsFragment) this.fragment).getChildFragmentManager().findFragmentByTag("f0");
                    // The entry is added only when the grid exposes a checkbox for currentImageId.
                    if ((firstPage instanceof ImageGridFragment) && ((ImageGridFragment) firstPage).getCurrentItemCheckbox() != null) {
                        // Only the first requested name is mapped, and any further names get no
                        // view.
                        Object name = names.get(0);
                        ImageGridFragment imageGridFragment = (ImageGridFragment) firstPage;
                        View currentItemCheckbox = imageGridFragment.getCurrentItemCheckbox();
                        Intrinsics.checkNotNull(currentItemCheckbox);
                        sharedElements.put(name, currentItemCheckbox);
                    }
                } catch (RuntimeException e) {
                    ErrorReporter.report(e, true);
                }
                return;
            default:
                ImagePagerFragment imagePagerFragment = (ImagePagerFragment) this.fragment;
                try {
                    // The page tag is "f" followed by currentImageId; for example, 42 gives "f42".
                    Fragment page = imagePagerFragment.getChildFragmentManager().findFragmentByTag("f" + imagePagerFragment.getViewModel().currentImageId);
                    if (page != null) {
                        View pageView = page.getView();
                        if (pageView != null) {
                            sharedElements.put(names.get(0), pageView.findViewById(R.id.image_check_box_view));
                        }
                    }
                } catch (RuntimeException e2) {
                    ErrorReporter.report(e2, true);
                }
                return;
        }
    }
}
