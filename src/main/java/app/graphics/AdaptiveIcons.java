package app.graphics;

import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

/**
 * Static helpers only; every method forwards directly to a framework factory on
 * android.graphics.drawable.
 */
public abstract class AdaptiveIcons {
    /** Combines a background and a foreground layer into an adaptive icon drawable. */
    public static Drawable createAdaptiveIconDrawable(
            Drawable background, Drawable foreground) {
        return new AdaptiveIconDrawable(background, foreground);
    }

    /** Creates an adaptive icon from a bitmap. */
    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        // The bitmap is treated as an adaptive icon, so the platform masks and crops it rather
        // than drawing it whole.
        return Icon.createWithAdaptiveBitmap(bitmap);
    }
}
