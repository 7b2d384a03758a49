package fonts;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/** androidx's font request callback under the names the font picker's callback overrides. */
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
