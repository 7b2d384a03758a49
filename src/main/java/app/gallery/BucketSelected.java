/*
 * Gallery event that carries one ImageBucket, fixed when the event is constructed.
 */
package app.gallery;

import com.map.timestampcamera.pojo.ImageBucket;

public final class BucketSelected extends GalleryEvent {

    public final ImageBucket bucket;

    public BucketSelected(ImageBucket bucket) {
        this.bucket = bucket;
    }
}
