/*
 * Turns a font family name and a localized style label into a Typeface and hands it to a
 * TypefaceReceiver. Names ending in .ttf are read from the app's assets and styled on the calling
 * thread. Any other name becomes a Google Fonts provider query, and FontLoadCallback handles the
 * answer on a short-lived background thread. Style labels are compared with string resources, so
 * they must match the current locale's text exactly. A label that matches none of them is treated
 * as regular.
 */
package app.compat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import app.location.TypefaceReceiver;
import app.settings.FontLoadCallback;
import app.util.collections.NullChecks;

import com.google.android.gms.fonts.GoogleFontsProvider;

import com.map.timestampcamera.R;

public abstract class FontLoader {

    /**
     * The label is mapped to the Typeface style constants 1 bold, 2 italic, 3 bold italic and 0
     * normal, and the matching variant of the given typeface is derived.
     */
    public static Typeface resolveTypeface(Context context, Typeface typeface, String style) {
        NullChecks.checkParameterNotNull(style, "fontStyle");
        if (style.equals(context.getString(R.string.font_style_bold))) {
            Typeface boldTypeface = Typeface.create(typeface, 1);
            NullChecks.checkValueNotNull(boldTypeface, "create(...)");
            return boldTypeface;
        } else if (style.equals(context.getString(R.string.font_style_italic))) {
            Typeface italicTypeface = Typeface.create(typeface, 2);
            NullChecks.checkValueNotNull(italicTypeface, "create(...)");
            return italicTypeface;
        } else if (style.equals(context.getString(R.string.font_style_bold_italic))) {
            Typeface boldItalicTypeface = Typeface.create(typeface, 3);
            NullChecks.checkValueNotNull(boldItalicTypeface, "create(...)");
            return boldItalicTypeface;
        } else {
            Typeface normalTypeface = Typeface.create(typeface, 0);
            NullChecks.checkValueNotNull(normalTypeface, "create(...)");
            return normalTypeface;
        }
    }

    public static void requestFontAsync(Context context, String name, String style, FontRequestCallback callback, Handler handler) {
        int weight;
        Float italic;
        NullChecks.checkParameterNotNull(style, "fontStyle");
        NullChecks.checkNotNull(name);
        // Bold and bold italic get weight 700. Italic and any unmatched label get 400, because the
        // second test also accepts everything that is not bold italic.
        if (style.equals(context.getString(R.string.font_style_bold))) {
            weight = 700;
        } else if (style.equals(context.getString(R.string.font_style_italic)) || !style.equals(context.getString(R.string.font_style_bold_italic))) {
            weight = 400;
        } else {
            weight = 700;
        }
        // The provider query requires a weight strictly between 0 and 1000.
        if (weight <= 0 || weight >= 1000) {
            throw new IllegalArgumentException("Weight must be between 0 and 1000 (exclusive)");
        }
        Boolean bestEffort = Boolean.TRUE;
        // Only italic styles add the italic parameter. For regular and bold it is left out of the
        // query entirely.
        if (style.equals(context.getString(R.string.font_style_italic)) || style.equals(context.getString(R.string.font_style_bold_italic))) {
            italic = Float.valueOf(1.0f);
        } else {
            italic = null;
        }
        // For example, style italic and name N give
        // "name=N&weight=400&italic=1.0&besteffort=true", since Float and Boolean print as 1.0 and
        // true.
        StringBuilder sb = new StringBuilder();
        sb.append("name=");
        sb.append(name);
        sb.append("&weight=");
        sb.append(weight);
        if (italic != null) {
            sb.append("&italic=");
            sb.append(italic);
        }
        sb.append("&besteffort=");
        sb.append(bestEffort);
        String query = sb.toString();
        NullChecks.checkNotNull(handler);
        // The application context is passed, so the request does not keep the caller's context,
        // such as an Activity, alive.
        GoogleFontsProvider.requestFont(context.getApplicationContext(), query, callback, handler);
    }

    public static void loadFontFamily(Context context, String familyName, String fontStyle, TypefaceReceiver font) {
        NullChecks.checkParameterNotNull(familyName, "familyName");
        NullChecks.checkParameterNotNull(fontStyle, "fontStyle");
        // Bundled fonts are delivered synchronously, before this method returns. They must sit
        // under the assets folder fonts/.
        if (familyName.endsWith(".ttf")) {
            font.deliver(resolveTypeface(context, Typeface.createFromAsset(context.getAssets(), "fonts/".concat(familyName)), fontStyle));
            return;
        }
        // The callback is given the receiver, the context and the style label, so the fetched font
        // can be handled and delivered to the receiver later.
        FontLoadCallback fontLoadCallback = new FontLoadCallback(font, context, fontStyle);
        HandlerThread handlerThread = new HandlerThread("fonts");
        handlerThread.start();
        // The Handler is bound to the new thread's looper, so work the request posts to it runs
        // off the caller's thread.
        requestFontAsync(context, familyName, fontStyle, fontLoadCallback, new Handler(handlerThread.getLooper()));
        // The thread ends once the request already posted to it has run.
        handlerThread.quitSafely();
    }
}
