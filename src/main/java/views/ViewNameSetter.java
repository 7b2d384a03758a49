/*
 * Static forwarder to ViewCompat.setTransitionName, which names a view for shared-element
 * transitions; it cannot be instantiated.
 */
package views;

import android.view.View;

import androidx.core.view.ViewCompat;

/** A view's transition name (ViewCompat.setTransitionName). */
public final class ViewNameSetter {
    private ViewNameSetter() {
    }

    public static void setTransitionName(View view, String name) {
        ViewCompat.setTransitionName(view, name);
    }
}
