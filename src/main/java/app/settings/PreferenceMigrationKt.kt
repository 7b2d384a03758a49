/*
 * Moves settings saved as display strings into the index-based form. Each function reads a current
 * snapshot of the application DataStore once for each old key. It maps the stored text through a
 * fixed table and hands any resulting index to StampPreferences or to a DataStore edit. Missing
 * keys and unrecognised strings leave the new setting untouched, and the old string values are
 * never removed, so running a function twice writes the same indexes again.
 */
package app.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.collect.PermissionResultHandler
import app.settings.TouchCameraFunctionSaver
import app.settings.VolumeButtonFunctionSaver
import androidx.datastore.preferences.core.MutablePreferences
import app.settings.SaveTheme
import app.settings.SettingsRepository
import app.settings.StampPreferences
import com.map.timestampcamera.ApplicationClass
import kotlinx.coroutines.flow.first

val MIGRATION_KEY = booleanPreferencesKey("migration_for_saving_index_instead_string_value")

// The functions below turn old string preference values into their index and save that index.

suspend fun migrateFontStyle(application: ApplicationClass,stampPreferences: StampPreferences){
    // Lookup is exact and case-sensitive, so "bold" or "Bold " would not match and would skip the
    // save.
    val mapFontStyle = hashMapOf<String, Int>(
        "Normal" to 0,
        "Bold" to 1,
        "Italic" to 2,
        "Bold Italic" to 3,
        "Strike Through" to 4,
        "Underlined" to 5,
        "Outlined" to 6,
    )
    // Every read calls first() on the data flow, taking the current preferences once rather than
    // observing later changes.
    val textStyle = PermissionResultHandler.getDataStore(application)
        .data
        .first()[stringPreferencesKey("pref_font_style_for_time_stamp")]


    textStyle?.let {
    val fontStyle = mapFontStyle[it]
    if (fontStyle != null && fontStyle != -1){
        // Slot 1 is the time stamp, 2 the signature stamp and 3 the location stamp; for example, a
        // stored "Bold Italic" leads to saveFontStyle(1, 3).
        stampPreferences.saveFontStyle(1,fontStyle)
    }
    }

    val textStyleSignatureStamp = PermissionResultHandler.getDataStore(application)
        .data
        .first()[stringPreferencesKey("pref_font_style_for_signature_stamp")]

    textStyleSignatureStamp?.let {
        val fontStyle = mapFontStyle[it]
        if (fontStyle != null && fontStyle != -1){
            stampPreferences.saveFontStyle(2,fontStyle)
        }
    }
    val textStyleLocationStamp = PermissionResultHandler.getDataStore(application)
        .data
        .first()[stringPreferencesKey("pref_font_style_for_location_stamp")]

    textStyleLocationStamp?.let {
        val fontStyle = mapFontStyle[it]
        if (fontStyle != null && fontStyle != -1){
            stampPreferences.saveFontStyle(3,fontStyle)
        }
    }
}
/**
 * Same pattern as the font style migration, with a fourth slot for the signature logo position.
 */
suspend fun migrateTimeStampPositions(application: ApplicationClass,stampPreferences: StampPreferences){
    val mapPosition = hashMapOf<String, Int>(
        "Bottom Right" to 0,
        "Bottom Center" to 1,
        "Bottom Left" to 2,
        "Top Right" to 3,
        "Top Center" to 4,
        "Top Left" to 5,
        "Center" to 6,
    )
    val timeStampPosition = PermissionResultHandler.getDataStore(application)
        .data
        .first()[stringPreferencesKey("time_stamp_stamp_position")]


    timeStampPosition?.let {
        val position = mapPosition[it]
        if (position != null && position != -1){
            // For example, "Top Left" stored under time_stamp_stamp_position becomes
            // savePosition(1, 5).
            stampPreferences.savePosition(1,position)
        }
    }

    val signatureStampPosition = PermissionResultHandler.getDataStore(application)
        .data
        .first()[stringPreferencesKey("signature_stamp_position")]

    signatureStampPosition?.let {
        val position = mapPosition[it]
        if (position != null && position != -1){
            stampPreferences.savePosition(2,position)
        }
    }
    val locationStampPosition = PermissionResultHandler.getDataStore(application)
        .data
        .first()[stringPreferencesKey("location_stamp_position")]

    locationStampPosition?.let {
        val position = mapPosition[it]
        if (position != null && position != -1){
            stampPreferences.savePosition(3,position)
        }
    }

    val signatureLogoPosition = PermissionResultHandler.getDataStore(application)
        .data
        .first()[stringPreferencesKey("pref_signature_logo_position")]

    signatureLogoPosition?.let {
        val position = mapPosition[it]
        if (position != null && position != -1){
            // Slot 4 is used only for the logo; the logo shares the stamps' position table, so
            // "Center" becomes 6.
            stampPreferences.savePosition(4,position)
        }
    }
}


/**
 * Reads from the application's DataStore but writes through the DataStore obtained from the
 * repository's context.
 */
suspend fun migrateTheme(application: ApplicationClass,settingsRepository: SettingsRepository){
    val mapTheme = hashMapOf<String, Int>(
        "System default" to 0,
        "Light" to 1,
        "Dark" to 2
    )
    val theme = PermissionResultHandler.getDataStore(application)
        .data
        .first()[stringPreferencesKey("pref_theme")]


    theme?.let {
        val themeIndex = mapTheme[it]
        if (themeIndex != null && themeIndex != -1){
           // SaveTheme with the index and a null second argument is cast to the edit transform
           // type, so the edit runs its invoke on the mutable preferences.
           PermissionResultHandler.getDataStore(settingsRepository.context).edit(SaveTheme(themeIndex, null) as suspend (MutablePreferences) -> Unit)
        }
    }
}

/**
 * "Capture photo", "Auto Focus" and "Snap" become 0, 1 and 2; any other text leaves the setting as
 * it is.
 */
suspend fun migrateTouchCameraFunction(application: ApplicationClass,settingsRepository: SettingsRepository){
    val mapCameraFunction = hashMapOf<String, Int>(
        "Capture photo" to 0,
        "Auto Focus" to 1,
        "Snap" to 2
    )
    val touchCameraFunction = PermissionResultHandler.getDataStore(application)
        .data
        .first()[stringPreferencesKey("pref_touch_camera_function")]


    touchCameraFunction?.let {
        val functionIndex = mapCameraFunction[it]
        if (functionIndex != null && functionIndex != -1){
           PermissionResultHandler.getDataStore(settingsRepository.context).edit(TouchCameraFunctionSaver(functionIndex, null) as suspend (MutablePreferences) -> Unit)
        }
    }
}
/**
 * Only "Shutter" (0) and "Volume" (1) are recognised.
 */
suspend fun migrateVolumeButtonFunction(application: ApplicationClass,settingsRepository: SettingsRepository){
    val mapCameraFunction = hashMapOf<String, Int>(
        "Shutter" to 0,
        "Volume" to 1
    )
    val volumeButtonFunction = PermissionResultHandler.getDataStore(application)
        .data
        .first()[stringPreferencesKey("pref_volume_button_function")]


    volumeButtonFunction?.let {
        val functionIndex = mapCameraFunction[it]
        if (functionIndex != null && functionIndex != -1){
           // Same edit-through-cast approach as the theme and touch migrations, with
           // VolumeButtonFunctionSaver as the transform.
           PermissionResultHandler.getDataStore(settingsRepository.context).edit(VolumeButtonFunctionSaver(functionIndex, null) as suspend (MutablePreferences) -> Unit)
        }
    }
}
