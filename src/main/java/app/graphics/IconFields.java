package app.graphics;

import android.graphics.drawable.Icon;
import android.net.Uri;

/**
 * Accessors for an {@link Icon} that is passed around as a plain {@code Object}.
 */
public abstract class IconFields {
    /**
     * Each accessor casts to Icon, so passing any other object throws ClassCastException.
     */
    public static int getType2(Object icon) { return ((Icon) icon).getType(); }
    public static int getResId2(Object icon) { return ((Icon) icon).getResId(); }
    public static Uri getUri2(Object icon) { return ((Icon) icon).getUri(); }
    public static String getResPackage2(Object icon) { return ((Icon) icon).getResPackage(); }
}
