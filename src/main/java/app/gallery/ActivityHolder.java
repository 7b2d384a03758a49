/*
 * Keeps a final reference to one image gallery activity, fixed when the holder is constructed.
 */
package app.gallery;

import com.map.timestampcamera.imagegallery.ImageGalleryActivity;

public final class ActivityHolder  {
    public final ImageGalleryActivity activity;

    public ActivityHolder(ImageGalleryActivity imageGalleryActivity) {
        this.activity = imageGalleryActivity;
    }
}
