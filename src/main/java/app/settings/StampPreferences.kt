package app.settings

import com.map.timestampcamera.ApplicationClass.AppContext
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey as intPref
import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import androidx.core.content.ContextCompat
import app.collect.PermissionResultHandler.getDataStore as dataStore
import app.settings2.DateFormatter
import app.settings2.ErrorReporter
import app.settings2.MediaStoreUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.map.timestampcamera.R
import com.map.timestampcamera.pojo.ImageStamp
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.RelativePositionAndSpacing
import com.map.timestampcamera.pojo.Stamp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class StampPreferences(val context: Context) {

    constructor() : this(AppContext.get())

    companion object {
        /** The date and time stamp's pattern until one is chosen, on every screen and saved photo. */
        const val DEFAULT_TIME_FORMAT = "MMM dd,yyyy hh:mm:ss a"
    }

    /**
     * Takes a single snapshot of the store, so each getter sees the values as of its own call; a
     * builder calling many getters may mix values from before and after a concurrent edit.
     */
    private suspend fun currentPrefs() = dataStore(context).data.first()

    suspend fun getBooleanPrefP(): Boolean {
        return (currentPrefs()[ExtraPrefKeys.SHOW_EDIT_STAMP_SNACK_BAR] ?: true)
    }

    suspend fun getBooleanPrefV(): Boolean {
        return (currentPrefs()[ExtraPrefKeys.SWITCH_LOCATION_STAMP] ?: false)
    }

    suspend fun getBooleanPrefA(): Boolean {
        return (currentPrefs()[ExtraPrefKeys.SWITCH_TIME_STAMP] ?: true)
    }

    suspend fun getBooleanPrefL2(): Boolean {
        return (currentPrefs()[ExtraPrefKeys.SWITCH_SIGNATURE_STAMP] ?: false)
    }

    suspend fun getBooleanPrefW(): Boolean {
        return (currentPrefs()[ExtraPrefKeys.GEO_COORDINATE_STAMP_ENABLED] ?: false)
    }

    suspend fun getBooleanPrefG(): Boolean {
        return (currentPrefs()[ExtraPrefKeys.SWITCH_SIGNATURE_LOGO] ?: false)
    }

    suspend fun getBooleanPrefL(): Boolean {
        return (currentPrefs()[ExtraPrefKeys.COMPASS_STAMP_ENABLED] ?: false)
    }

    suspend fun getAppName(): String {
        // Falls back to the app's name string when no custom text is saved.
        return (currentPrefs()[ExtraPrefKeys.SIGNATURE] ?: context.getString(R.string.app_name))
    }

    suspend fun getStringPrefT(timeFormat: Int): String {
        val p = currentPrefs()
        // Types other than 3 and 2 all share the date key, so image or logo types read the date
        // text size here. The result is a string that buildStamps-style callers turn into a Float
        // with toFloat, so a stored value that is not a number throws there.
        return p[when (timeFormat) {
            3 -> ExtraPrefKeys.LOCATION_FONT_SIZE
            2 -> ExtraPrefKeys.SIGNATURE_FONT_SIZE
            else -> ExtraPrefKeys.TIME_STAMP_FONT_SIZE
        }] ?: "14.0"
    }

    suspend fun getIntPrefX(timeFormat: Int): Int {
        val p = currentPrefs()
        // Image, logo, location and custom each have their own opacity; every other type shares
        // the date key. Default is 100.
        return p[when (timeFormat) {
            6 -> ExtraPrefKeys.COMPASS_STAMP_TRANSPARENCY
            4 -> ExtraPrefKeys.LOGO_TRANSPARENCY
            3 -> ExtraPrefKeys.LOCATION_TRANSPARENCY
            2 -> ExtraPrefKeys.SIGNATURE_TRANSPARENCY
            else -> ExtraPrefKeys.TIME_STAMP_TRANSPARENCY
        }] ?: 100
    }

    suspend fun getFloatPrefW(timeFormat: Int): Int {
        val p = currentPrefs()
        return p[when (timeFormat) {
            3 -> ExtraPrefKeys.LOCATION_COLOR
            2 -> ExtraPrefKeys.SIGNATURE_COLOR
            else -> ExtraPrefKeys.TIME_STAMP_COLOR
        }] ?: ContextCompat.getColor(context, 2131099711)
    }

    suspend fun getFontName(): String {
        // Holds a JSON list of saved entries; empty when none saved, which appendJsonEntry relies
        // on.
        return (currentPrefs()[ExtraPrefKeys.CUSTOM_TIME_FORMAT_SET] ?: "")
    }

    suspend fun getFontFamily(timeFormat: Int): String {
        val p = currentPrefs()
        return p[when (timeFormat) {
            3 -> ExtraPrefKeys.LOCATION_FONT_FORMAT
            2 -> ExtraPrefKeys.SIGNATURE_FONT_FORMAT
            else -> ExtraPrefKeys.TIME_STAMP_FONT_FORMAT
        }] ?: "OpenSans-Regular.ttf"
    }

    suspend fun getIntPrefU(timeFormat: Int): Int {
        val p = currentPrefs()
        // Unlike the other per-type getters, an unknown type returns 0 without reading any key,
        // and image and logo have their own defaults of 5 and 2.
        return when (timeFormat) {
            6 -> p[ExtraPrefKeys.COMPASS_STAMP_POSITION] ?: 5
            4 -> p[ExtraPrefKeys.SIGNATURE_LOGO_POSITION] ?: 2
            3 -> p[ExtraPrefKeys.LOCATION_POSITION] ?: 0
            2 -> p[ExtraPrefKeys.SIGNATURE_POSITION] ?: 0
            1 -> p[ExtraPrefKeys.TIME_STAMP_POSITION] ?: 0
            else -> 0
        }
    }

    suspend fun getIntPrefQ(timeFormat: Int): Int {
        val p = currentPrefs()
        return p[when (timeFormat) {
            3 -> ExtraPrefKeys.LOCATION_SHADOW_COLOR
            2 -> ExtraPrefKeys.SIGNATURE_SHADOW_COLOR
            else -> ExtraPrefKeys.TIME_STAMP_SHADOW_COLOR
        }] ?: 0
    }

    suspend fun getIntPrefB(timeFormat: Int): Int {
        val p = currentPrefs()
        return p[when (timeFormat) {
            3 -> ExtraPrefKeys.LOCATION_BACKGROUND_COLOR
            2 -> ExtraPrefKeys.SIGNATURE_BACKGROUND_COLOR
            else -> ExtraPrefKeys.TIME_STAMP_BACKGROUND_COLOR
        }] ?: 0
    }

    suspend fun getIntPrefG(timeFormat: Int): Int {
        val p = currentPrefs()
        return p[when (timeFormat) {
            3 -> ExtraPrefKeys.LOCATION_FONT_STYLE
            2 -> ExtraPrefKeys.SIGNATURE_FONT_STYLE
            else -> ExtraPrefKeys.TIME_STAMP_FONT_STYLE
        }] ?: 0
    }

    suspend fun getHiddenFields(): Set<String> {
        // An unset value gives an empty, new set.
        return (currentPrefs()[ExtraPrefKeys.SELECTED_FONTS] ?: HashSet<String>())
    }

    suspend fun isNotHidden(): Boolean {
        // Stored flag says stamps are hidden, so the result is its negation; unset means shown.
        val v = currentPrefs()[ExtraPrefKeys.DONT_SHOW_AGAIN] ?: false
        return !v
    }

    suspend fun getLocationText(): LocationText {
        val p = currentPrefs()
        val json = p[ExtraPrefKeys.LOCATION_STAMP]
        // Gson returns null for a missing or empty string, so an unset value yields a fresh
        // LocationText.
        return Gson().fromJson(json, LocationText::class.java) ?: LocationText()
    }

    suspend fun saveLocationText(text: LocationText) {
        dataStore(context).edit {
            it[ExtraPrefKeys.LOCATION_STAMP] = Gson().toJson(text)
        }
    }

    suspend fun getImageSize(): String {
        return (currentPrefs()[ExtraPrefKeys.COMPASS_STAMP_SIZE] ?: "300x300")
    }

    suspend fun getLogoBitmap(): Bitmap? {
        // Only OutOfMemoryError is caught; a malformed Base64 string still throws from decode.
        return try {
            val base64 = currentPrefs()[ExtraPrefKeys.CHANGE_LOGO]
            // A missing or empty string means no logo, giving null without decoding.
            if (base64 != null && base64.isNotEmpty()) {
                val bytes = Base64.decode(base64, Base64.DEFAULT)
                MediaStoreUtils.decodeSampledBitmap(bytes)
            } else null
        } catch (e: OutOfMemoryError) {
            ErrorReporter.report(e)
            null
        }
    }

    suspend fun getBitmapSizeText(): String {
        return (currentPrefs()[ExtraPrefKeys.LOGO_SIZE] ?: "100x100")
    }

    suspend fun saveRelativePositions(positions: List<RelativePositionAndSpacing>) {
        // Each index gets its own edit transaction, so a failure partway leaves earlier indices
        // written and later ones unchanged. Keys end in the item's name (its stamp type), the
        // number getRelativePosition reads, and the list index becomes its relative position.
        positions.forEachIndexed { index, item ->
            dataStore(context).edit {
                it[intPref("pref_relative_position_" + item.name)] = index
                it[intPref("pref_relative_spacing_x_" + item.name)] = item.spacingX
                it[intPref("pref_relative_spacing_y_" + item.name)] = item.spacingY
            }
        }
    }

    suspend fun getStampRotation(timeFormat: Int): Int {
        val p = currentPrefs()
        // One rotation key per type number, defaulting to 0.
        val pref = intPref("pref_stamp_rotation_" + timeFormat)
        return p[pref] ?: 0
    }

    suspend fun buildStamps(): ArrayList<Stamp> {
        val result = ArrayList<Stamp>()
        val locationText = getLocationText()
        val bitLocationText = locationText.buildText()
        val booleanPrefV = getBooleanPrefV()
        val fontFamily = getFontFamily(3)
        val stringPrefT = getStringPrefT(3).toFloat()
        val floatPrefW = getFloatPrefW(3)
        val intPrefU = getIntPrefU(3)
        val intPrefG = getIntPrefG(3)
        val intPrefX = getIntPrefX(3)
        val intPrefQ = getIntPrefQ(3)
        val intPrefB = getIntPrefB(3)
        val relativePosition = getRelativePosition(3)
        val relativeSpacingX = getRelativeSpacingX(3)
        val relativeSpacingY = getRelativeSpacingY(3)
        val stampRotation = getStampRotation(3)
        val stamp = Stamp(
            3, bitLocationText, locationText, booleanPrefV, fontFamily,
            stringPrefT, floatPrefW, intPrefU, intPrefG, intPrefX, intPrefQ, intPrefB,
            relativeSpacingX, relativeSpacingY, relativePosition, stampRotation
        )
        // Second stamp of type 5 reuses the location stamp's settings
        val secondaryText = locationText.buildSecondaryText()
        // The copy keeps every location setting and only swaps the type to 5 and the text; the QR
        // flag is on only when the extra-location switch is on and a coordinate format is chosen
        // (format 0 shows none).
        val stamp2 = stamp.copy(
            5, secondaryText,
            showQRCode = getBooleanPrefW() && locationText.format != 0
        )
        // Order matters to callers that index the result: the location stamp is always first and
        // the type 5 stamp second.
        result.add(stamp)
        result.add(stamp2)
        return result
    }

    /**
     * The textSize value is written to the position key for the type, the same key getIntPrefU reads,
     * not to a text-size key.
     */
    suspend fun saveTextSize(timeFormat: Int, textSize: Int) {
        dataStore(context).edit {
            val key = when (timeFormat) {
                6 -> ExtraPrefKeys.COMPASS_STAMP_POSITION
                3 -> ExtraPrefKeys.LOCATION_POSITION
                4 -> ExtraPrefKeys.SIGNATURE_LOGO_POSITION
                2 -> ExtraPrefKeys.SIGNATURE_POSITION
                else -> ExtraPrefKeys.TIME_STAMP_POSITION
            }
            it[key] = textSize
        }
    }

    suspend fun saveStampStyle(stampStyle: Int, colorStyle: Int) {
        dataStore(context).edit {
            val key = when (stampStyle) {
                3 -> ExtraPrefKeys.LOCATION_FONT_STYLE
                2 -> ExtraPrefKeys.SIGNATURE_FONT_STYLE
                else -> ExtraPrefKeys.TIME_STAMP_FONT_STYLE
            }
            it[key] = colorStyle
        }
    }

    suspend fun getRelativePosition(timeFormat: Int): Int {
        val p = currentPrefs()
        val pref = intPref("pref_relative_position_" + timeFormat)
        // Stored value wins; otherwise each type gets its own default corner, e.g. type 3 falls
        // back to 2, and any unlisted type to 0.
        return p[pref] ?: when (timeFormat) {
            1 -> 1
            2 -> 3
            3 -> 2
            6 -> 4
            else -> 0
        }
    }

    suspend fun getRelativeSpacingX(timeFormat: Int): Int {
        val p = currentPrefs()
        val pref = intPref("pref_relative_spacing_x_" + timeFormat)
        return p[pref] ?: 5
    }

    suspend fun getRelativeSpacingY(timeFormat: Int): Int {
        val p = currentPrefs()
        val pref = intPref("pref_relative_spacing_y_" + timeFormat)
        return p[pref] ?: 5
    }

    suspend fun buildImageStamp(): ImageStamp {
        val booleanPrefL = getBooleanPrefL()
        // Running out of memory while loading is reported and turns into a null bitmap so the
        // stamp can still be built.
        val bitmap = try {
            MediaStoreUtils.loadPlaceholderBitmap(context)
        } catch (e: OutOfMemoryError) {
            ErrorReporter.report(e)
            null
        }
        val intPrefU = getIntPrefU(6)
        val imageSize = getImageSize()
        val intPrefX = getIntPrefX(6)
        val relativePosition = getRelativePosition(6)
        val relativeSpacingX = getRelativeSpacingX(6)
        val relativeSpacingY = getRelativeSpacingY(6)
        // Both image stamps pass false and a rotation; the plain image stamp always uses rotation
        // 0, while the logo reads its stored rotation.
        return ImageStamp(
            6, bitmap, booleanPrefL, intPrefU, imageSize, intPrefX,
            relativeSpacingX, relativeSpacingY, relativePosition, false, 0
        )
    }

    suspend fun buildLogoStamp(): ImageStamp {
        val booleanPrefG = getBooleanPrefG()
        val logoBitmap = getLogoBitmap()
        val intPrefU = getIntPrefU(4)
        val bitmapSizeText = getBitmapSizeText()
        val intPrefX = getIntPrefX(4)
        val relativePosition = getRelativePosition(4)
        val relativeSpacingX = getRelativeSpacingX(4)
        val relativeSpacingY = getRelativeSpacingY(4)
        val stampRotation = getStampRotation(4)
        return ImageStamp(
            4, logoBitmap, booleanPrefG, intPrefU, bitmapSizeText, intPrefX,
            relativeSpacingX, relativeSpacingY, relativePosition, false, stampRotation
        )
    }

    suspend fun buildTextStamp(): Stamp {
        val appName = getAppName()
        val booleanPrefL2 = getBooleanPrefL2()
        val fontFamily = getFontFamily(2)
        val stringPrefT = getStringPrefT(2).toFloat()
        val floatPrefW = getFloatPrefW(2)
        val intPrefU = getIntPrefU(2)
        val intPrefG = getIntPrefG(2)
        val intPrefX = getIntPrefX(2)
        val intPrefQ = getIntPrefQ(2)
        val intPrefB = getIntPrefB(2)
        val relativePosition = getRelativePosition(2)
        val relativeSpacingX = getRelativeSpacingX(2)
        val relativeSpacingY = getRelativeSpacingY(2)
        val stampRotation = getStampRotation(2)
        return Stamp(
            2, appName, null, booleanPrefL2, fontFamily,
            stringPrefT, floatPrefW, intPrefU, intPrefG, intPrefX, intPrefQ, intPrefB,
            relativeSpacingX, relativeSpacingY, relativePosition, stampRotation
        )
    }

    /**
     * Emits on every store change; buildTimestampStamp takes only the current value. An unset
     * format yields [DEFAULT_TIME_FORMAT].
     */
    fun timestampFormat() = dataStore(context).data.map {
        it[ExtraPrefKeys.TIME_FORMAT] ?: DEFAULT_TIME_FORMAT
    }

    suspend fun buildTimestampStamp(timeInMillis: Long): Stamp {
        val format = timestampFormat().first()
        val formattedTime = DateFormatter.formatDate(format, timeInMillis)
        val booleanPrefA = getBooleanPrefA()
        val fontFamily = getFontFamily(1)
        val stringPrefT = getStringPrefT(1).toFloat()
        val floatPrefW = getFloatPrefW(1)
        val intPrefU = getIntPrefU(1)
        val intPrefG = getIntPrefG(1)
        val intPrefX = getIntPrefX(1)
        val intPrefQ = getIntPrefQ(1)
        val intPrefB = getIntPrefB(1)
        val relativePosition = getRelativePosition(1)
        val relativeSpacingX = getRelativeSpacingX(1)
        val relativeSpacingY = getRelativeSpacingY(1)
        val stampRotation = getStampRotation(1)
        return Stamp(
            1, formattedTime, null, booleanPrefA, fontFamily,
            stringPrefT, floatPrefW, intPrefU, intPrefG, intPrefX, intPrefQ, intPrefB,
            relativeSpacingX, relativeSpacingY, relativePosition, stampRotation
        )
    }

    suspend fun appendJsonEntry(value: String) {
        // The new value goes into the set first, so after merging it sits at the front and an
        // older duplicate of it is dropped rather than moved; e.g. saved ["a","b"] plus "b" gives
        // ["b","a"].
        val set = LinkedHashSet<String>()
        set.add(value)
        val json = getFontName()
        // An empty stored string means nothing saved yet; Gson is only asked to parse non-empty
        // JSON here.
        if (json.isNotEmpty()) {
            val updated: ArrayList<String> =
                Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
            set.addAll(updated)
        }
        val json1 = Gson().toJson(set)
        dataStore(context).edit {
            it[ExtraPrefKeys.CUSTOM_TIME_FORMAT_SET] = json1
        }
    }
}
