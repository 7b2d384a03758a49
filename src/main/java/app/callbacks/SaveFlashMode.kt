/*
 * Stores the chosen flash mode in the settings repository as its enum ordinal.
 */
package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import com.otaliastudios.cameraview.controls.Flash

suspend fun saveFlashMode(activity: MainActivity, mode: Flash) {
    activity.settingsRepositoryLazy.value.saveFlashStatus(mode.ordinal)
}
