/*
 * Gallery event that carries one Image, fixed at construction.
 */
package app.gallery;

import com.map.timestampcamera.pojo.Image;

public final class ImageSelected extends GalleryEvent {

    public final Image image;

    public ImageSelected(Image image) {
        this.image = image;
    }
}
