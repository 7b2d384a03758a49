package app.settings;

import app.compat.FontLoader;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Both callbacks pass the outcome through FontLoader.resolveTypeface for family and forward it to
 * locationInfo.invoke. onTypefaceRequestFailed has no typeface, so it passes null and ignores code.
 */
public final class FontLoadCallback extends androidx.core.provider.FontsContractCompat.FontRequestCallback {
    public final kotlin.jvm.functions.Function1 locationInfo;
    public final Context context;
    public final String family;

    public FontLoadCallback(kotlin.jvm.functions.Function1 state, Context context, String fontName) {
        super();
        this.locationInfo = state;
        this.context = context;
        this.family = fontName;
    }

    @Override
    public final void onTypefaceRequestFailed(int code) {
        Typeface typeface = FontLoader.resolveTypeface(this.context, null, this.family);
        this.locationInfo.invoke(typeface);
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface) {
        Typeface typefaceToUse = FontLoader.resolveTypeface(this.context, typeface, this.family);
        this.locationInfo.invoke(typefaceToUse);
    }
}
