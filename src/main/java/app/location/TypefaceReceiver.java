package app.location;

import android.graphics.Typeface;

/** Takes the typeface FontLoader.loadFontFamily loads (a one-argument function, n6.l_2). */
public interface TypefaceReceiver extends n6.l_2 {
    default void deliver(Typeface typeface) {
        h(typeface);
    }
}
