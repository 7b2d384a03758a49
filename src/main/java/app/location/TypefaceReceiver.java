package app.location;

import android.graphics.Typeface;

/** Takes the typeface FontLoader.loadFontFamily loads (a one-argument function, Function1). */
public interface TypefaceReceiver extends kotlin.jvm.functions.Function1 {
    /**
     * Hands the typeface to invoke, so implementers write only invoke.
     */
    default void deliver(Typeface typeface) {
        invoke(typeface);
    }
}
