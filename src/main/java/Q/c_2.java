package Q;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/** androidx's font request callback under the decompiled names: b failed, c retrieved. */
public abstract class c_2 extends FontsContractCompat.FontRequestCallback {
    public abstract void b(int reason);

    public abstract void c(Typeface typeface);

    @Override
    public void onTypefaceRequestFailed(int reason) {
        b(reason);
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        c(typeface);
    }
}
