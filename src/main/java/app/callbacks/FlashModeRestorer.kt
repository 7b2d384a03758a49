package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import com.otaliastudios.cameraview.controls.Flash

/**
 * Reads the stored value from getFlashStatus and applies the matching flash mode.
 */
suspend fun flashModeRestorer(activity: MainActivity) {
    val savedValue = activity.settingsRepositoryLazy.value.getFlashStatus()
    // Falls back to the default mode when no mode matches the stored value
    val mode = Flash.entries.firstOrNull {
        it.ordinal == savedValue
    } ?: Flash.OFF

    activity.applyFlash(mode)
}
