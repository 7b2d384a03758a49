package app.settings2;

import app.compat.FontLoader;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Both callbacks pass the outcome through FontLoader.resolveTypeface for family and forward it to
 * locationInfo.h. b has no typeface, so it passes null and ignores code.
 */
public final class FontLoadCallback extends Q.c_2 {
    public final n6.l_2 locationInfo;
    public final Context context;
    public final String family;

    public FontLoadCallback(n6.l_2 state, Context context, String fontName) {
        super();
        this.locationInfo = state;
        this.context = context;
        this.family = fontName;
    }

    @Override
    public final void b(int code) {
        Typeface typeface = FontLoader.resolveTypeface(this.context, null, this.family);
        this.locationInfo.h(typeface);
    }

    @Override
    public final void c(Typeface typeface) {
        Typeface typefaceToUse = FontLoader.resolveTypeface(this.context, typeface, this.family);
        this.locationInfo.h(typefaceToUse);
    }
}
