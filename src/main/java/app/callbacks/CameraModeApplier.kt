package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import com.otaliastudios.cameraview.controls.Flash as f_2

suspend fun cameraModeApplier(activity: MainActivity, mode: f_2) {
    // Stores only the mode's x value; the camera itself is not changed here.
    activity.settingsRepositoryLazy.value.saveFlashStatus(mode.ordinal)
}
