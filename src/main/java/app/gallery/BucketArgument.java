package app.gallery;

import android.os.Bundle;

import com.map.timestampcamera.pojo.ImageBucket;

/**
 * Reads the album a gallery grid was opened for, from its arguments ("extra_image_bucket"); null
 * for all photos.
 */
public final class BucketArgument {
    private BucketArgument() {
    }

    public static ImageBucket read(Bundle bundle) {
        // Set before reading so that ImageBucket can be unparcelled. A missing key gives null.
        bundle.setClassLoader(ImageBucket.class.getClassLoader());
        return bundle.getParcelable("extra_image_bucket");
    }
}
