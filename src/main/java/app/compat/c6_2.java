package app.compat;

import android.os.Bundle;

import com.map.timestampcamera.pojo.ImageBucket;

/**
 * Reads the album a gallery grid was opened for, from its arguments ("extra_image_bucket"); null
 * for all photos.
 */
public final class c6_2 {
    private c6_2() {
    }

    public static ImageBucket a(Bundle bundle) {
        bundle.setClassLoader(ImageBucket.class.getClassLoader());
        return bundle.getParcelable("extra_image_bucket");
    }
}
