package app.fonts;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/**
 * androidx's font request callback under the names the font picker's callback overrides. The code
 * imports it as fonts.FontLoadCallback; a top-level package "fonts" would put a fonts/ folder on the
 * classpath, which Robolectric's native runtime reads as the device's system fonts, so it is here.
 */
public abstract class FontLoadCallback extends FontsContractCompat.FontRequestCallback {
    public abstract void onFailed(int reason);

    public abstract void onFontLoaded(Typeface typeface);

    @Override
    public void onTypefaceRequestFailed(int reason) {
        onFailed(reason);
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        onFontLoaded(typeface);
    }
}
