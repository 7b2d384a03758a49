package app.callbacks;

import android.graphics.drawable.Drawable;

import app.gallery.GalleryGridAdapter;
import com.map.timestampcamera.pojo.Image;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * StampImageListener's gallery-grid mode (any mode but 0: a thumbnail of GalleryGridAdapter loaded or
 * failed), moved here unchanged while the gallery's host members it reads (pendingImageId,
 * onImageReady, done) are not joined; it goes back into StampImageListener's two switches when the
 * gallery grid uses this listener. Out of the build.
 */
abstract class StampImageListenerGalleryCases {
    static void onResult(Object resource, Object target, Image image, int mode, boolean loaded) {
        switch (mode) {
            default: {
                Drawable drawable = (Drawable) resource;
                // Any target other than GalleryGridAdapter throws ClassCastException before the
                // gate is reached.
                GalleryGridAdapter stampSession = (GalleryGridAdapter) target;
                // Read on every call, so a pendingImageId changed between loads applies to the
                // next result.
                long j = stampSession.host.pendingImageId;
                // Fires onImageReady at most once per session: a pendingImageId of 0 accepts any
                // image, otherwise only the matching id, and getAndSet(true) drops any later
                // success or failure.
                if ((j == 0 || j == image.getId()) && !((AtomicBoolean) stampSession.done).getAndSet(true)) {
                    // Runs on the thread that delivered the result. done is atomic, so concurrent
                    // results still fire it once.
                    stampSession.host.onImageReady();
                }
            }
        }
        switch (mode) {
            default: {
                GalleryGridAdapter stampSession = (GalleryGridAdapter) target;
                long j = stampSession.host.pendingImageId;
                // Same once-only gate as on success, so a failed load still unblocks the waiting
                // host.
                if ((j == 0 || j == image.getId()) && !((AtomicBoolean) stampSession.done).getAndSet(true)) {
                    stampSession.host.onImageReady();
                }
            }
        }
    }
}
