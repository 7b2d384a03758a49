package app.gallery;

/**
 * A gallery screen event sent through ImageViewModel.sendEvent (the activity handles it in
 * GalleryEventHandler): ImageSelected, BucketSelected, ResetEvent, ViewItem, ScreenTitleState.
 */
public abstract class GalleryEvent {
}
