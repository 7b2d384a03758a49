/*
 * Builds an adaptive Icon whose bitmap is read from a content URI.
 */
package app.graphics;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class IconUriFactory {
    public static Icon createAdaptiveIconFromUri(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
