package app.compat;

import android.view.View;

/**
 * The child-view lookup of the app's view bindings (the dialogs' onCreate look their views up
 * through it): the view with the id under root, or null when the layout has none.
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    /**
     * None of these throws on a missing id. Each returns null, so callers must check the result.
     */
    public static View findRequiredView(View root, int id) {
        return root.findViewById(id);
    }

    public static View findChildView(View root, int id) {
        return root.findViewById(id);
    }

    public static View findView(View root, int id) {
        return root.findViewById(id);
    }

    public static View find(View root, int id) {
        return root.findViewById(id);
    }

    public static View findChild(View root, int id) {
        return root.findViewById(id);
    }
}
