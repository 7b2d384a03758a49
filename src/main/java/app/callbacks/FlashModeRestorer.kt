package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import com.otaliastudios.cameraview.controls.Flash as f_2

/**
 * Reads the stored value from getFlashStatus and applies the matching flash mode.
 */
suspend fun flashModeRestorer(activity: MainActivity) {
    val savedValue = activity.settingsRepositoryLazy.value.getFlashStatus()
    // Falls back to the default mode when no mode matches the stored value
    val mode = f_2.entries.firstOrNull {
        it.ordinal == savedValue
    } ?: f_2.OFF

    activity.applyFlash(mode)
}
