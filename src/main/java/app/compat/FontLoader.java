package app.compat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;

import app.fontquery.FontQuery;
import app.fonts.FontCallback;
import app.fonts.FontRequester;
import app.fonts.HandlerExecutor;
import app.location.LocationInfo;
import app.pager.ImagePagerBinding;
import app.settings2.FontLoadCallback;
import app.util.collections.NullChecks;
import app.util.text.StringChecks;

import com.map.timestampcamera.R;

public abstract class FontLoader {

    /**
     * Maps the style name to a Typeface style: bold 1, italic 2, bold-italic 3. Any other name,
     * including unknown ones, gives normal (0).
     */
    public static Typeface resolveTypeface(Context context, Typeface typeface, String style) {
        NullChecks.checkParameterNotNull(style, "fontStyle");
        if (style.equals(context.getString(R.string.font_style_bold))) {
            Typeface createTypeface = Typeface.create(typeface, 1);
            NullChecks.checkValueNotNull(createTypeface, "create(...)");
            return createTypeface;
        } else if (style.equals(context.getString(R.string.font_style_italic))) {
            Typeface createTypeface2 = Typeface.create(typeface, 2);
            NullChecks.checkValueNotNull(createTypeface2, "create(...)");
            return createTypeface2;
        } else if (style.equals(context.getString(R.string.font_style_bold_italic))) {
            Typeface createTypeface3 = Typeface.create(typeface, 3);
            NullChecks.checkValueNotNull(createTypeface3, "create(...)");
            return createTypeface3;
        } else {
            Typeface createTypeface4 = Typeface.create(typeface, 0);
            NullChecks.checkValueNotNull(createTypeface4, "create(...)");
            return createTypeface4;
        }
    }

    public static void requestFontAsync(Context context, String name, String style, FontCallback callback, Handler handler) {
        int weight;
        Float italic;
        NullChecks.checkParameterNotNull(style, "fontStyle");
        NullChecks.checkNotNull(name);
        // Only bold and bold-italic reach weight 700. Italic and any unknown style get 400.
        if (style.equals(context.getString(R.string.font_style_bold))) {
            weight = 700;
        } else if (style.equals(context.getString(R.string.font_style_italic)) || !style.equals(context.getString(R.string.font_style_bold_italic))) {
            weight = 400;
        } else {
            weight = 700;
        }
        // Weight is always 400 or 700 here, so this check never throws.
        if (weight <= 0 || weight >= 1000) {
            throw new IllegalArgumentException("Weight must be between 0 and 1000 (exclusive)");
        }
        Boolean bool = Boolean.TRUE;
        // The italic parameter is added only for italic and bold-italic; otherwise it is left out
        // of the query.
        if (style.equals(context.getString(R.string.font_style_italic)) || style.equals(context.getString(R.string.font_style_bold_italic))) {
            italic = Float.valueOf(1.0f);
        } else {
            italic = null;
        }
        // Example query: "name=Serif&weight=700&italic=1.0&besteffort=true".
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
        sb.append(bool);
        String sb2 = sb.toString();
        FontQuery font_request = new FontQuery(sb2);
        NullChecks.checkNotNull(handler);
        // The request's callback is run through the given handler.
        FontRequester.requestAsync(context.getApplicationContext(), font_request, 0, new HandlerExecutor(handler, 0), new ImagePagerBinding(callback));
    }

    /**
     * Names ending in ".ttf" load synchronously from "assets/fonts/". Every other name is
     * requested asynchronously on a newly started "fonts" HandlerThread, and each call starts
     * another thread.
     */
    public static void loadFontFamily(Context context, String familyName, String fontStyle, LocationInfo font) {
        NullChecks.checkParameterNotNull(familyName, "familyName");
        NullChecks.checkParameterNotNull(fontStyle, "fontStyle");
        if (StringChecks.endsWith(familyName, ".ttf")) {
            font.deliver(resolveTypeface(context, Typeface.createFromAsset(context.getAssets(), "fonts/".concat(familyName)), fontStyle));
            return;
        }
        FontLoadCallback fontLoadCallback = new FontLoadCallback(font, context, fontStyle);
        HandlerThread handlerThread = new HandlerThread("fonts");
        handlerThread.start();
        requestFontAsync(context, familyName, fontStyle, fontLoadCallback, new Handler(handlerThread.getLooper()));
    }
}
