package app.gallery;

/**
 * The selection is done: the pager opens the stamp editor for the shown photo.
 */
public final class ClearSelectionEvent extends SelectionEvent {
    /**
     * Single shared instance, so match it by identity or with instanceof.
     */
    public static final ClearSelectionEvent INSTANCE = new ClearSelectionEvent();

    private ClearSelectionEvent() {
    }
}
