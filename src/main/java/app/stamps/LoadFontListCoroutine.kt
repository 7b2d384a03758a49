/*
 * Rebuilds a font picker's list and shares the picker's fonts, addedFonts, typefaces, handler and
 * adapter state. The selected font comes first, then each stored added font, and then a catalogue
 * chosen by optionId is handed to addFonts. Afterwards, every listed font that is not a .ttf name
 * and has no typeface is requested asynchronously, and the adapter is refreshed. The wrapper class
 * lets Java callers launch it as a coroutine block.
 */
package app.stamps

import app.compat.FontLoader
import android.os.Handler
import android.os.HandlerThread
import com.map.timestampcamera.R
import com.map.timestampcamera.pojo.Font
import app.settings.StampPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun LoadFontListCoroutine(
    owner: FontPickerDialog,
    optionId: Int
) {
    // Only fonts is cleared; the stored selections are appended to whatever addedFonts already
    // holds.
    owner.fonts.clear()
    owner.addedFonts.addAll(
        StampPreferences().getSelectedFonts()
    )
    // The selected font is always entry 0, and it is marked downloadable only when it is also
    // among the added fonts.
    owner.fonts.add(
        Font(
            name = owner.selectedFont,
            typeface = owner.typefaces[owner.selectedFont],
            isDownloadable = owner.selectedFont in owner.addedFonts
        )
    )

    if (owner.addedFonts.isNotEmpty()) {
        owner.addedFonts.forEach { addedFont ->
            if (!owner.selectedFont.equals(addedFont)) {
                owner.fonts.add(
                    Font(
                        name = addedFont,
                        typeface = owner.typefaces[addedFont],
                        isDownloadable = true
                    )
                )
            }
        }
    }

    val context = owner.context
    // optionId is compared with the picker's four state values in order, and any other value
    // builds the default list.
    val fonts = when (optionId) {
        owner.stateOne -> context.resources.getStringArray(R.array.trending_google_fonts)
            .toList()
        owner.stateTwo -> context.resources.getStringArray(R.array.trending_fonts).toList()
        owner.stateThree -> context.resources.getStringArray(R.array.trending_replica_fonts)
            .toList()
        owner.stateFour -> context.resources.getStringArray(R.array.trending_vintage_fonts)
            .toList()
        else -> {
            // The default list has ten bundled .ttf names first, followed by each google_fonts
            // entry that is neither added nor selected.
            val fontList = arrayListOf(
                "OpenSans-Regular.ttf",
                "IndieFlower.ttf",
                "JosefinSlab-Regular.ttf",
                "Oswald-Medium.ttf",
                "Pacifico-Regular.ttf",
                "Roboto-Medium.ttf",
                "Rye-Regular.ttf",
                "Satisfy-Regular.ttf",
                "StalinistOne-Regular.ttf",
                "DancingScript-Regular.ttf"
            )

            context.resources.getStringArray(R.array.google_fonts).toList()
                .forEach { font ->
                    if (!owner.addedFonts.contains(font) && owner.selectedFont != font) {
                        fontList.add(font)
                    }
                }

            fontList
        }
    }

    owner.addFonts(fonts)

    // Fonts that are neither bundled assets nor already loaded are requested asynchronously
    owner.fonts.forEachIndexed { index, font ->
        if (!font.name.endsWith(".ttf") && font.typeface == null && owner.typefaces[font.name] == null) {
            // Only entries with no typeface, either on the entry or in typefaces, are requested,
            // and the entry's list index goes to the callback.
            FontLoader.requestFontAsync(
                context,
                font.name,
                context.getString(R.string.com_google_android_gms),
                FontTypefaceCallback(font, owner, index),
                owner.handler ?: HandlerThread("fonts").let {
                    // The first request starts a "fonts" HandlerThread and stores its Handler on
                    // the picker, so later requests reuse that thread.
                    it.start()
                    owner.handler = Handler(it.looper)
                    owner.handler
                }!!
            )
        }
    }

    // Nothing is refreshed when the picker has no adapter.
    owner.adapter?.run { notifyDataSetChanged() }
}

/** LoadFontListCoroutine in the form the Java callers launch it: the picker and list id, then an unused continuation. */
class LoadFontListCoroutine(private val owner: FontPickerDialog, private val optionId: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadFontListCoroutine(owner, optionId)
}
