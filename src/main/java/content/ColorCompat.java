/*
 * A static-only wrapper with a private constructor, so no instance is ever created.
 */
package content;

import android.content.Context;

/** A colour resource's value (ContextCompat.getColor). */
public final class ColorCompat {
    private ColorCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
