/*
 * Chooses a ViewTransformer by type code. It also keeps a shaped drawable's stored parent
 * elevation in step with the view's ancestors, so the drawable is refreshed only when that total
 * changes.
 */
package app.compat;

import android.view.View;
import android.view.ViewParent;

import app.overlay.ElevationOverlay;
import app.shape.AlternateTransformer;
import app.shape.DefaultTransformer;
import app.shape.ShapeState;
import app.shape.ShapedDrawable;
import app.views.ViewMetrics;
import app.views.ViewRegistry;

import java.util.WeakHashMap;

public abstract class TransformHelper {
    /**
     * Type 1 gives AlternateTransformer. Type 0 and every other value give DefaultTransformer.
     */
    public static ViewTransformer createTransformer(int type) {
        if (type != 0) {
            if (type != 1) {
                return new DefaultTransformer();
            }
            return new AlternateTransformer();
        }
        return new DefaultTransformer();
    }

    // Sums the elevation of all ancestor views and refreshes the drawable when it changed.
    public static void updateAncestorOffset(View view, ShapedDrawable drawable) {
        ElevationOverlay overlay = drawable.state.overlay;
        // Without an enabled elevation overlay nothing is computed, and the stored elevation is
        // left as it is.
        if (overlay != null && overlay.enabled) {
            float f = 0.0f;
            // The walk stops at the first parent that is not a View, so only view ancestors count.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View view2 = (View) parent;
                WeakHashMap weakHashMap = ViewRegistry.map;
                f += ViewMetrics.elevationOf(view2);
            }
            ShapeState state = drawable.state;
            // For example, ancestors with elevations 4 and 2 give 6. If 6 is already stored, no
            // refresh happens. The comparison is exact float equality.
            if (state.parentElevation != f) {
                state.parentElevation = f;
                drawable.refresh();
            }
        }
    }
}
