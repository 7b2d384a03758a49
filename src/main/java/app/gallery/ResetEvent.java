/*
 * Gallery event without fields, offered as two preallocated instances, reset and cleared.
 */
package app.gallery;

public final class ResetEvent extends GalleryEvent {

    public static final ResetEvent reset = new ResetEvent();

    public static final ResetEvent cleared = new ResetEvent();
}
