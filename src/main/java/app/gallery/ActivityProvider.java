/*
 * Wraps an ImageGalleryActivity as a no-argument Kotlin function; the index chosen at construction
 * picks which of three activity methods invoke() calls and returns, and every index other than 0
 * and 1 takes the last one.
 */
package app.gallery;

import com.map.timestampcamera.imagegallery.ImageGalleryActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final int index;
    public final ImageGalleryActivity activity;

    public ActivityProvider(ImageGalleryActivity imageGalleryActivity, int i) {
        super(0);
        this.index = i;
        this.activity = imageGalleryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.f();
            case 1:
                return this.activity.i();
            default:
                return this.activity.g();
        }
    }
}
