package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import x5.f_2

/**
 * Reads the stored value from getTimerDelay and applies the matching flash mode.
 */
suspend fun flashModeRestorer(activity: MainActivity) {
    val savedValue = activity.settingsRepositoryLazy.value.getTimerDelay()
    // Falls back to the default mode when no mode matches the stored value
    val mode = f_2.entries.firstOrNull {
        it.x == savedValue
    } ?: f_2.D

    activity.applyFlash(mode)
}
