package app.fonts

import android.content.Context
import android.os.Handler
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import com.google.android.gms.fonts.GoogleFontsProvider
import com.map.photostampcamerapro.R

/**
 * Asks Google's font provider for the family [familyName] in [fontStyle], a name of the font-style
 * list: bold and bold italic ask for weight 700, italic and bold italic for the italic face, any
 * other style (such as the default one) for the regular face. The request runs on [handler]'s
 * thread and [callback] is answered on the calling thread.
 */
fun Context.loadTypeface(
    familyName: String,
    fontStyle: String,
    callback: FontRequestCallback,
    handler: Handler
) {
    // Styles match by exact equality with the localized strings, so fontStyle must come from the
    // same locale's list.
    val boldItalic = getString(R.string.font_style_bold_italic)
    // Bold italic sets both flags, which gives weight 700 with the italic face.
    val bold = fontStyle == getString(R.string.font_style_bold) || fontStyle == boldItalic
    val italic = fontStyle == getString(R.string.font_style_italic) || fontStyle == boldItalic
    // e.g. "name=Lato&weight=700&italic=1.0&besteffort=true"
    val query = StringBuilder("name=").append(familyName)
        .append("&weight=").append(if (bold) 700 else 400)
    if (italic) query.append("&italic=1.0")
    query.append("&besteffort=true")
    GoogleFontsProvider.requestFont(this, query.toString(), callback, handler)
}
