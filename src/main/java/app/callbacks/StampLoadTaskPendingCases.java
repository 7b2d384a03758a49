/*
 * invoke runs one of two jobs, picked by kind, on untyped arguments. Kind 2 treats payload as a
 * Context and input as a DrawStampLayout, and inflates stamp_layout into that layout. It then
 * looks up six child views by id in a fixed order, two LogoImageViews and then four
 * VerticalTextViews, and wraps them in a StampViewBinding. Any other kind treats payload as a
 * SettingsFragment and input as the permissions to request.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import app.camera.SettingsFragment;
import app.databinding.StampViewBinding;
import com.map.timestampcamera.R;
import com.map.timestampcamera.customview.DrawStampLayout;
import com.map.timestampcamera.customview.LogoImageView;
import com.map.timestampcamera.customview.VerticalTextView;

/**
 * StampLoadTask's kinds for other owners, moved here unchanged while they do not build: 2
 * (DrawStampLayout inflating stamp_layout into StampViewBinding; the DrawStampLayout of this build
 * lays its stamps out in code) and 4 (SettingsFragment's location permission request;
 * LocationHelper asks itself). Each goes back into StampLoadTask.invoke when its owner uses it.
 * Out of the build.
 */
abstract class StampLoadTaskPendingCases {
    /**
     * The return type is Object because kind 2 returns a binding while the other path returns the
     * unit argument.
     */
    static Object invoke(int kind, Object payload, Object input, Object unit) {
        switch (kind) {
            case 2:
                int marker2 = DrawStampLayout.companionMarker;
                LayoutInflater layoutInflater = LayoutInflater.from((Context) payload);
                DrawStampLayout drawStampLayout = (DrawStampLayout) input;
                layoutInflater.inflate(R.layout.stamp_layout, drawStampLayout);
                // viewId is set before each lookup, so on failure it names the first id that came
                // back null. For example, if both logo views are found but the third lookup is
                // null, viewId is still 2131297027 and the message names that resource.
                int viewId = 2131296625;
                LogoImageView logoImageView = (LogoImageView) a3.w4_2.a(drawStampLayout, 2131296625);
                if (logoImageView != null) {
                    viewId = 2131296650;
                    LogoImageView logoImageView2 = (LogoImageView) a3.w4_2.a(drawStampLayout, 2131296650);
                    if (logoImageView2 != null) {
                        viewId = 2131297027;
                        VerticalTextView verticalTextView = (VerticalTextView) a3.w4_2.a(drawStampLayout, 2131297027);
                        if (verticalTextView != null) {
                            viewId = 2131297036;
                            VerticalTextView verticalTextView2 = (VerticalTextView) a3.w4_2.a(drawStampLayout, 2131297036);
                            if (verticalTextView2 != null) {
                                viewId = 2131297060;
                                VerticalTextView verticalTextView3 = (VerticalTextView) a3.w4_2.a(drawStampLayout, 2131297060);
                                if (verticalTextView3 != null) {
                                    viewId = 2131297082;
                                    VerticalTextView verticalTextView4 = (VerticalTextView) a3.w4_2.a(drawStampLayout, 2131297082);
                                    if (verticalTextView4 != null) {
                                        // Only when all six views are found is the binding built,
                                        // in the order they were looked up.
                                        return new StampViewBinding(drawStampLayout, logoImageView, logoImageView2, verticalTextView, verticalTextView2, verticalTextView3, verticalTextView4);
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the failing id into its readable resource name for the
                // exception text.
                throw new NullPointerException("Missing required view with ID: ".concat(drawStampLayout.getResources().getResourceName(viewId)));
            default:
                ((SettingsFragment) payload).askPermissions(1001, (String[]) input);
                return unit;
        }
        return unit;
    }
}
