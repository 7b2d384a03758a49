package com.google.android.gms.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google's downloadable-font provider (the Play services app behind the font authority
 * "com.google.android.gms.fonts"), which can't be had here. It answers a font request query such as
 * "name=Lato&weight=700&italic=1.0&besteffort=true" from the font files it holds in the assets folder
 * google-fonts/: families.txt names each family it serves and the file that stands for it. Weight and
 * italic are met best-effort: a family has one file. As with FontsContractCompat.requestFont, the file
 * is read on the given handler's thread and the callback runs on the caller's looper.
 */
public final class GoogleFontsProvider {
    private static final String FOLDER = "google-fonts/";
    private static Map<String, String> families;

    private GoogleFontsProvider() {
    }

    public static void requestFont(Context context, String query, FontRequestCallback callback, Handler handler) {
        Context app = context.getApplicationContext();
        Looper looper = Looper.myLooper();
        Handler caller = new Handler(looper != null ? looper : Looper.getMainLooper());
        handler.post(() -> {
            Typeface typeface = null;
            int failure = FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND;
            try {
                String file = families(app).get(familyOf(query));
                if (file != null) {
                    typeface = Typeface.createFromFile(fontFile(app, file));
                }
            } catch (IOException | RuntimeException e) {
                failure = FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
            }
            Typeface result = typeface;
            int reason = failure;
            caller.post(() -> {
                if (result != null) {
                    callback.onTypefaceRetrieved(result);
                } else {
                    callback.onTypefaceRequestFailed(reason);
                }
            });
        });
    }

    /** The family a query asks for: its "name=" part, or the whole query when it is a bare name. */
    static String familyOf(String query) {
        if (!query.contains("=")) {
            return query.trim();
        }
        for (String part : query.split("&")) {
            if (part.startsWith("name=")) {
                return part.substring(5).trim();
            }
        }
        return "";
    }

    private static synchronized Map<String, String> families(Context context) throws IOException {
        if (families == null) {
            Map<String, String> map = new HashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(FOLDER + "families.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int eq = line.indexOf('=');
                    if (!line.startsWith("#") && eq > 0) {
                        map.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                    }
                }
            }
            families = map;
        }
        return families;
    }

    /** The provider hands over a font file: the held asset, copied once into the app's cache. */
    private static synchronized File fontFile(Context context, String name) throws IOException {
        File file = new File(new File(context.getCacheDir(), FOLDER), name);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            File part = new File(file.getPath() + ".part");
            try (InputStream in = context.getAssets().open(FOLDER + name);
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16384];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("Cannot store " + file);
            }
        }
        return file;
    }
}
