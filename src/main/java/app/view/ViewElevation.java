package app.view;

import android.view.View;

/** ViewCompat.setElevation, as SwipeTouchCallback (ItemTouchUIUtilImpl.clearView inlined) calls it. */
public final class ViewElevation {
    public static void set(View view, float elevation) {
        // Elevation is in pixels. View.setElevation needs API 21 or later.
        view.setElevation(elevation);
    }
}
