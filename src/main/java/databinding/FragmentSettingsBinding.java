package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.map.timestampcamera.customview.StampLayout;

/**
 * View binding of the stamp settings page (fragment_stamp_settings), built by SettingsFragment
 * with the views in the layout's id order: compass (image) stamp, ad container, location, logo,
 * signature and time stamps, action text.
 */
public final class FragmentSettingsBinding {
    public final ScrollView rootView;
    public final FrameLayout adContainer;
    /** Time (first), signature (second), location, logo (image pick) and image (last) stamps. */
    public final StampLayout firstStampLayout, secondStampLayout, locationStampLayout, imageStampLayout, lastStampLayout;
    public final TextView actionTextView;

    /**
     * Parameters follow the layout's id order, not the field order: compass goes to
     * lastStampLayout, logo to imageStampLayout, signature to secondStampLayout and time to
     * firstStampLayout. Swapping two StampLayout arguments still compiles but binds the wrong
     * panel.
     */
    public FragmentSettingsBinding(ScrollView rootView, StampLayout compassStampLayout, FrameLayout adContainer, StampLayout locationStampLayout,
            StampLayout logoStampLayout, StampLayout signatureStampLayout, StampLayout timeStampLayout, TextView actionTextView) {
        this.rootView = rootView;
        this.lastStampLayout = compassStampLayout;
        this.adContainer = adContainer;
        this.locationStampLayout = locationStampLayout;
        this.imageStampLayout = logoStampLayout;
        this.secondStampLayout = signatureStampLayout;
        this.firstStampLayout = timeStampLayout;
        this.actionTextView = actionTextView;
    }
}
