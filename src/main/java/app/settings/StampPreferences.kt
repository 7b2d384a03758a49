/*
 * Reads and writes per-stamp display settings kept in a preferences DataStore and assembles them
 * into Stamp and ImageStamp values. Most getters take a numeric stamp type (1, 2, 3, 4 or 6) and
 * use a when to pick the matching key, returning a fixed default when that key is unset. The build
 * methods call those getters one after another, and each call takes its own snapshot of the store,
 * so an edit that lands between two calls can leave one built stamp with a mix of old and new
 * values. Writers go through DataStore edit. Relative positions, spacings and rotations use keys
 * formed by appending the stamp type number to a prefix.
 */
package app.settings

import com.map.timestampcamera.ApplicationClass.AppContext
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey as intPref
import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import androidx.core.content.ContextCompat
import app.collect.PermissionResultHandler.getDataStore as dataStore
import app.settings.DateFormatter
import app.settings.ErrorReporter
import app.settings.MediaStoreUtils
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

    /**
     * The no-argument form gets its context from AppContext.get(), so it relies on that returning
     * a usable Context when the object is built.
     */
    constructor() : this(AppContext.get())

    companion object {
        /** The date and time stamp's pattern until one is chosen, on every screen and saved photo. */
        const val DEFAULT_TIME_FORMAT = "MMM dd,yyyy hh:mm:ss a"
    }

    /**
     * Takes the first Preferences emitted by the store's data flow as a single snapshot; every
     * getter below calls this again rather than sharing one read.
     */
    private suspend fun currentPrefs() = dataStore(context).data.first()

    suspend fun shouldShowEditStampSnackBar(): Boolean {
        // An unset key counts as true, so the snackbar shows until false is written.
        return (currentPrefs()[ExtraPrefKeys.SHOW_EDIT_STAMP_SNACK_BAR] ?: true)
    }

    suspend fun isLocationStampEnabled(): Boolean {
        return (currentPrefs()[ExtraPrefKeys.SWITCH_LOCATION_STAMP] ?: false)
    }

    suspend fun isTimeStampEnabled(): Boolean {
        return (currentPrefs()[ExtraPrefKeys.SWITCH_TIME_STAMP] ?: true)
    }

    suspend fun isSignatureStampEnabled(): Boolean {
        return (currentPrefs()[ExtraPrefKeys.SWITCH_SIGNATURE_STAMP] ?: false)
    }

    suspend fun isGeoCoordinateStampEnabled(): Boolean {
        return (currentPrefs()[ExtraPrefKeys.GEO_COORDINATE_STAMP_ENABLED] ?: false)
    }

    suspend fun isSignatureLogoEnabled(): Boolean {
        return (currentPrefs()[ExtraPrefKeys.SWITCH_SIGNATURE_LOGO] ?: false)
    }

    suspend fun isCompassStampEnabled(): Boolean {
        return (currentPrefs()[ExtraPrefKeys.COMPASS_STAMP_ENABLED] ?: false)
    }

    suspend fun getSignatureText(): String {
        return (currentPrefs()[ExtraPrefKeys.SIGNATURE] ?: context.getString(R.string.app_name))
    }

    /**
     * The value is stored as text and returned unparsed; the builders call toFloat on it, so the
     * default "14.0" becomes 14.0f and a stored value that is not a number throws
     * NumberFormatException there.
     */
    suspend fun getFontSize(stampType: Int): String {
        val p = currentPrefs()
        return p[when (stampType) {
            3 -> ExtraPrefKeys.LOCATION_FONT_SIZE
            2 -> ExtraPrefKeys.SIGNATURE_FONT_SIZE
            else -> ExtraPrefKeys.TIME_STAMP_FONT_SIZE
        }] ?: "14.0"
    }

    /**
     * Types 6, 4, 3 and 2 have their own keys; type 1 and any other number, such as 5, fall back
     * to the time stamp's key. Unset transparency is 100.
     */
    suspend fun getTransparency(stampType: Int): Int {
        val p = currentPrefs()
        return p[when (stampType) {
            6 -> ExtraPrefKeys.COMPASS_STAMP_TRANSPARENCY
            4 -> ExtraPrefKeys.LOGO_TRANSPARENCY
            3 -> ExtraPrefKeys.LOCATION_TRANSPARENCY
            2 -> ExtraPrefKeys.SIGNATURE_TRANSPARENCY
            else -> ExtraPrefKeys.TIME_STAMP_TRANSPARENCY
        }] ?: 100
    }

    /**
     * The fallback colour comes from a resource id through ContextCompat.getColor, resolved
     * against this class's context.
     */
    suspend fun getStampColor(stampType: Int): Int {
        val p = currentPrefs()
        return p[when (stampType) {
            3 -> ExtraPrefKeys.LOCATION_COLOR
            2 -> ExtraPrefKeys.SIGNATURE_COLOR
            else -> ExtraPrefKeys.TIME_STAMP_COLOR
        }] ?: ContextCompat.getColor(context, 2131099711)
    }

    suspend fun getCustomTimeFormats(): String {
        // Holds the JSON array of strings that appendJsonEntry writes; an empty string means
        // nothing has been saved yet.
        return (currentPrefs()[ExtraPrefKeys.CUSTOM_TIME_FORMAT_SET] ?: "")
    }

    suspend fun getFontFormat(stampType: Int): String {
        val p = currentPrefs()
        return p[when (stampType) {
            3 -> ExtraPrefKeys.LOCATION_FONT_FORMAT
            2 -> ExtraPrefKeys.SIGNATURE_FONT_FORMAT
            else -> ExtraPrefKeys.TIME_STAMP_FONT_FORMAT
        }] ?: "OpenSans-Regular.ttf"
    }

    /**
     * Unlike the other getters, only the listed types read a key; any other type, including 5,
     * returns 0 without looking at the store. Defaults differ by type: an unset type 6 gives 5 and
     * an unset type 4 gives 2.
     */
    suspend fun getStampPosition(stampType: Int): Int {
        val p = currentPrefs()
        return when (stampType) {
            6 -> p[ExtraPrefKeys.COMPASS_STAMP_POSITION] ?: 5
            4 -> p[ExtraPrefKeys.SIGNATURE_LOGO_POSITION] ?: 2
            3 -> p[ExtraPrefKeys.LOCATION_POSITION] ?: 0
            2 -> p[ExtraPrefKeys.SIGNATURE_POSITION] ?: 0
            1 -> p[ExtraPrefKeys.TIME_STAMP_POSITION] ?: 0
            else -> 0
        }
    }

    suspend fun getShadowColor(stampType: Int): Int {
        val p = currentPrefs()
        return p[when (stampType) {
            3 -> ExtraPrefKeys.LOCATION_SHADOW_COLOR
            2 -> ExtraPrefKeys.SIGNATURE_SHADOW_COLOR
            else -> ExtraPrefKeys.TIME_STAMP_SHADOW_COLOR
        }] ?: 0
    }

    suspend fun getBackgroundColor(stampType: Int): Int {
        val p = currentPrefs()
        return p[when (stampType) {
            3 -> ExtraPrefKeys.LOCATION_BACKGROUND_COLOR
            2 -> ExtraPrefKeys.SIGNATURE_BACKGROUND_COLOR
            else -> ExtraPrefKeys.TIME_STAMP_BACKGROUND_COLOR
        }] ?: 0
    }

    suspend fun getFontStyle(stampType: Int): Int {
        val p = currentPrefs()
        return p[when (stampType) {
            3 -> ExtraPrefKeys.LOCATION_FONT_STYLE
            2 -> ExtraPrefKeys.SIGNATURE_FONT_STYLE
            else -> ExtraPrefKeys.TIME_STAMP_FONT_STYLE
        }] ?: 0
    }

    suspend fun getSelectedFonts(): Set<String> {
        // Falls back to a new empty HashSet, so callers get an empty set rather than null when
        // nothing is chosen.
        return (currentPrefs()[ExtraPrefKeys.SELECTED_FONTS] ?: HashSet<String>())
    }

    suspend fun shouldShowStorageDialog(): Boolean {
        // The stored flag holds the opposite answer, so it is inverted: an unset or false flag
        // shows the dialog.
        val v = currentPrefs()[ExtraPrefKeys.DONT_SHOW_AGAIN] ?: false
        return !v
    }

    suspend fun getLocationText(): LocationText {
        val p = currentPrefs()
        val json = p[ExtraPrefKeys.LOCATION_STAMP]
        // With no stored JSON, Gson.fromJson returns null and a default LocationText is used
        // instead; malformed JSON throws from fromJson rather than falling back.
        return Gson().fromJson(json, LocationText::class.java) ?: LocationText()
    }

    suspend fun saveLocationText(text: LocationText) {
        dataStore(context).edit {
            // Stored as one JSON string, which getLocationText reads back with the same Gson
            // mapping.
            it[ExtraPrefKeys.LOCATION_STAMP] = Gson().toJson(text)
        }
    }

    suspend fun getCompassStampSize(): String {
        return (currentPrefs()[ExtraPrefKeys.COMPASS_STAMP_SIZE] ?: "300x300")
    }

    suspend fun getLogoBitmap(): Bitmap? {
        // The logo is kept as a Base64 string; a null or empty value means no logo and yields null
        // without decoding. Only OutOfMemoryError is caught here, and it is reported and turned
        // into null.
        return try {
            val base64 = currentPrefs()[ExtraPrefKeys.CHANGE_LOGO]
            if (base64 != null && base64.isNotEmpty()) {
                val bytes = Base64.decode(base64, Base64.DEFAULT)
                MediaStoreUtils.decodeSampledBitmap(bytes)
            } else null
        } catch (e: OutOfMemoryError) {
            ErrorReporter.report(e)
            null
        }
    }

    suspend fun getLogoSize(): String {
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

    suspend fun getStampRotation(stampType: Int): Int {
        val p = currentPrefs()
        // The key is the prefix plus the type, so type 4 reads "pref_stamp_rotation_4"; unset
        // gives 0.
        val pref = intPref("pref_stamp_rotation_" + stampType)
        return p[pref] ?: 0
    }

    /**
     * Only location settings (type 3) are read here. The result always holds two stamps, with the
     * type 3 stamp first and its type 5 copy second.
     */
    suspend fun buildStamps(): ArrayList<Stamp> {
        val result = ArrayList<Stamp>()
        val locationText = getLocationText()
        val bitLocationText = locationText.buildText()
        val isStampEnabled = isLocationStampEnabled()
        val fontFamily = getFontFormat(3)
        val stampFontSize = getFontSize(3).toFloat()
        val stampColor = getStampColor(3)
        val stampPositionIndex = getStampPosition(3)
        val stampFontStyle = getFontStyle(3)
        val stampTransparency = getTransparency(3)
        val stampShadowColor = getShadowColor(3)
        val stampBackgroundColor = getBackgroundColor(3)
        val relativePosition = getRelativePosition(3)
        val relativeSpacingX = getRelativeSpacingX(3)
        val relativeSpacingY = getRelativeSpacingY(3)
        val stampRotation = getStampRotation(3)
        val stamp = Stamp(
            3, bitLocationText, locationText, isStampEnabled, fontFamily,
            stampFontSize, stampColor, stampPositionIndex, stampFontStyle, stampTransparency, stampShadowColor, stampBackgroundColor,
            relativeSpacingX, relativeSpacingY, relativePosition, stampRotation
        )
        // Second stamp of type 5 reuses the location stamp's settings
        val secondaryText = locationText.buildSecondaryText()
        // The copy keeps every location setting and only swaps the type to 5 and the text; the QR
        // flag is on only when the extra-location switch is on and a coordinate format is chosen
        // (format 0 shows none).
        val stamp2 = stamp.copy(
            5, secondaryText,
            showQRCode = isGeoCoordinateStampEnabled() && locationText.format != 0
        )
        result.add(stamp)
        result.add(stamp2)
        return result
    }

    suspend fun savePosition(stampType: Int, position: Int) {
        dataStore(context).edit {
            // Types other than 6, 3, 4 and 2 are written to the time stamp's key.
            val key = when (stampType) {
                6 -> ExtraPrefKeys.COMPASS_STAMP_POSITION
                3 -> ExtraPrefKeys.LOCATION_POSITION
                4 -> ExtraPrefKeys.SIGNATURE_LOGO_POSITION
                2 -> ExtraPrefKeys.SIGNATURE_POSITION
                else -> ExtraPrefKeys.TIME_STAMP_POSITION
            }
            it[key] = position
        }
    }

    suspend fun saveFontStyle(stampType: Int, fontStyle: Int) {
        dataStore(context).edit {
            val key = when (stampType) {
                3 -> ExtraPrefKeys.LOCATION_FONT_STYLE
                2 -> ExtraPrefKeys.SIGNATURE_FONT_STYLE
                else -> ExtraPrefKeys.TIME_STAMP_FONT_STYLE
            }
            it[key] = fontStyle
        }
    }

    suspend fun getRelativePosition(stampType: Int): Int {
        val p = currentPrefs()
        val pref = intPref("pref_relative_position_" + stampType)
        // An unset key falls back to a fixed order by type: type 1 gets 1, type 3 gets 2, type 2
        // gets 3, type 6 gets 4, and type 4 or any other type gets 0. For example, a type 3 stamp
        // that was never reordered reads "pref_relative_position_3", finds nothing and gets 2.
        // saveRelativePositions replaces these values with list indices.
        return p[pref] ?: when (stampType) {
            1 -> 1
            2 -> 3
            3 -> 2
            6 -> 4
            else -> 0
        }
    }

    suspend fun getRelativeSpacingX(stampType: Int): Int {
        val p = currentPrefs()
        val pref = intPref("pref_relative_spacing_x_" + stampType)
        // Unset horizontal spacing is 5; getRelativeSpacingY uses the same default.
        return p[pref] ?: 5
    }

    suspend fun getRelativeSpacingY(stampType: Int): Int {
        val p = currentPrefs()
        val pref = intPref("pref_relative_spacing_y_" + stampType)
        return p[pref] ?: 5
    }

    suspend fun buildImageStamp(): ImageStamp {
        val isStampEnabled = isCompassStampEnabled()
        // The image comes from loadPlaceholderBitmap rather than from a stored value; an
        // OutOfMemoryError is reported and leaves the bitmap null, and ImageStamp receives it as
        // is.
        val bitmap = try {
            MediaStoreUtils.loadPlaceholderBitmap(context)
        } catch (e: OutOfMemoryError) {
            ErrorReporter.report(e)
            null
        }
        val stampPositionIndex = getStampPosition(6)
        val imageSize = getCompassStampSize()
        val stampTransparency = getTransparency(6)
        val relativePosition = getRelativePosition(6)
        val relativeSpacingX = getRelativeSpacingX(6)
        val relativeSpacingY = getRelativeSpacingY(6)
        // Rotation is passed as a fixed 0 here, while buildLogoStamp reads getStampRotation(4);
        // the flag before it is false for both image stamps.
        return ImageStamp(
            6, bitmap, isStampEnabled, stampPositionIndex, imageSize, stampTransparency,
            relativeSpacingX, relativeSpacingY, relativePosition, false, 0
        )
    }

    suspend fun buildLogoStamp(): ImageStamp {
        val isStampEnabled = isSignatureLogoEnabled()
        // This is null when no logo is stored or decoding ran out of memory, and the stamp is
        // still built with the null bitmap.
        val logoBitmap = getLogoBitmap()
        val stampPositionIndex = getStampPosition(4)
        val bitmapSizeText = getLogoSize()
        val stampTransparency = getTransparency(4)
        val relativePosition = getRelativePosition(4)
        val relativeSpacingX = getRelativeSpacingX(4)
        val relativeSpacingY = getRelativeSpacingY(4)
        val stampRotation = getStampRotation(4)
        return ImageStamp(
            4, logoBitmap, isStampEnabled, stampPositionIndex, bitmapSizeText, stampTransparency,
            relativeSpacingX, relativeSpacingY, relativePosition, false, stampRotation
        )
    }

    suspend fun buildTextStamp(): Stamp {
        val appName = getSignatureText()
        val isStampEnabled = isSignatureStampEnabled()
        val fontFamily = getFontFormat(2)
        val stampFontSize = getFontSize(2).toFloat()
        val stampColor = getStampColor(2)
        val stampPositionIndex = getStampPosition(2)
        val stampFontStyle = getFontStyle(2)
        val stampTransparency = getTransparency(2)
        val stampShadowColor = getShadowColor(2)
        val stampBackgroundColor = getBackgroundColor(2)
        val relativePosition = getRelativePosition(2)
        val relativeSpacingX = getRelativeSpacingX(2)
        val relativeSpacingY = getRelativeSpacingY(2)
        val stampRotation = getStampRotation(2)
        // The text is the signature string, which defaults to the app name; no LocationText is
        // attached, so the third argument is null.
        return Stamp(
            2, appName, null, isStampEnabled, fontFamily,
            stampFontSize, stampColor, stampPositionIndex, stampFontStyle, stampTransparency, stampShadowColor, stampBackgroundColor,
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
        // Takes only the current value of the format flow, so the text is fixed for the given time
        // and does not follow later format changes.
        val format = timestampFormat().first()
        val formattedTime = DateFormatter.formatDate(format, timeInMillis)
        val isStampEnabled = isTimeStampEnabled()
        val fontFamily = getFontFormat(1)
        val stampFontSize = getFontSize(1).toFloat()
        val stampColor = getStampColor(1)
        val stampPositionIndex = getStampPosition(1)
        val stampFontStyle = getFontStyle(1)
        val stampTransparency = getTransparency(1)
        val stampShadowColor = getShadowColor(1)
        val stampBackgroundColor = getBackgroundColor(1)
        val relativePosition = getRelativePosition(1)
        val relativeSpacingX = getRelativeSpacingX(1)
        val relativeSpacingY = getRelativeSpacingY(1)
        val stampRotation = getStampRotation(1)
        return Stamp(
            1, formattedTime, null, isStampEnabled, fontFamily,
            stampFontSize, stampColor, stampPositionIndex, stampFontStyle, stampTransparency, stampShadowColor, stampBackgroundColor,
            relativeSpacingX, relativeSpacingY, relativePosition, stampRotation
        )
    }

    /**
     * Keeps the saved custom formats as a JSON array with the newest entry first and no
     * duplicates.
     */
    suspend fun appendJsonEntry(value: String) {
        // The new value goes into the LinkedHashSet before the stored ones, so it keeps the first
        // slot, and re-adding an existing entry moves it to the front. For example, stored
        // ["a","b"] with value "b" becomes ["b","a"].
        val set = LinkedHashSet<String>()
        set.add(value)
        val json = getCustomTimeFormats()
        // An empty stored string skips parsing, so the first call saves a one-element array.
        if (json.isNotEmpty()) {
            val updated: ArrayList<String> =
                Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
            set.addAll(updated)
        }
        // Gson writes the set as a JSON array in insertion order, the same form the TypeToken
        // above parses back.
        val json1 = Gson().toJson(set)
        dataStore(context).edit {
            it[ExtraPrefKeys.CUSTOM_TIME_FORMAT_SET] = json1
        }
    }
}
