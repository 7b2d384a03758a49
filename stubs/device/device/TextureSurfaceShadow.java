/*
 * Stand-in for the display compositor that gives a TextureView its surface (see CameraDevice):
 * Robolectric draws no hardware layers, so the surface is handed over when the view gets its size.
 */
package device;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;

@Implements(TextureView.class)
public class TextureSurfaceShadow extends ShadowTextureView {
    @RealObject private TextureView realView;
    private SurfaceTexture surface;

    @Implementation
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (width <= 0 || height <= 0) return;
        TextureView.SurfaceTextureListener listener = realView.getSurfaceTextureListener();
        if (surface == null) {
            surface = new SurfaceTexture(false);
            if (listener != null) listener.onSurfaceTextureAvailable(surface, width, height);
        } else if (listener != null) {
            listener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Implementation
    protected SurfaceTexture getSurfaceTexture() {
        return surface;
    }

    @Implementation
    protected boolean isAvailable() {
        return surface != null;
    }
}
