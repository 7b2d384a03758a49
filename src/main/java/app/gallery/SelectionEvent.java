package app.gallery;

/**
 * An event about the selected images sent through ImageViewModel.sendAction: ImageDeleted or
 * ClearSelectionEvent.
 */
public abstract class SelectionEvent {
}
