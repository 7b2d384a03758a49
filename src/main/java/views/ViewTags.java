package views;

import java.util.WeakHashMap;

/** ViewCompat's per-view map, which the pager page reads before naming a view: app.view.ViewTags's map. */
public final class ViewTags {
    private ViewTags() {
    }

    /**
     * A plain reference assignment, so this is the same map object and writes show through both
     * names.
     */
    public static final WeakHashMap viewMap = app.view.ViewTags.tags;
}
