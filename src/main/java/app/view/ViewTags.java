package app.view;

import java.util.WeakHashMap;

/** ViewCompat's per-view map, as SwipeTouchCallback (ItemTouchUIUtilImpl.clearView inlined) names it. */
public final class ViewTags {
    /**
     * Weak keys drop an entry once its view is collected. WeakHashMap is not synchronized, so use
     * it from one thread.
     */
    public static final WeakHashMap tags = new WeakHashMap();
}
