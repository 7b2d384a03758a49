/*
 * Holds the gallery screen's views as final fields, set once by the constructor from views the
 * caller has already found; it looks nothing up itself.
 */
package app.screen;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

/**
 * View binding of activity_image_gallery (ImageGalleryActivity).
 */
public final class ActivityBinding {
    public final View root;
    public final Toolbar toolbar;
    public final View statusBarBackground;
    public final FragmentContainerView fragmentContainer;
    public final TextView doneButton;

    /**
     * Each argument is stored as passed, without a null check.
     */
    public ActivityBinding(View root, Toolbar toolbar, View statusBarBackground,
            FragmentContainerView fragmentContainer, TextView doneButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.statusBarBackground = statusBarBackground;
        this.fragmentContainer = fragmentContainer;
        this.doneButton = doneButton;
    }
}
