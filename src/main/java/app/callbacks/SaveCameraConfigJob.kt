/*
 * Reads the camera view's flash setting and the activity's timer, packs them into a CameraConfig
 * and sends it as JSON under the camera_config_sync message.
 */
package app.callbacks

import com.google.gson.Gson
import com.map.timestampcamera.activities.MainActivity
import com.map.watchshared.model.CameraConfig
import com.map.watchshared.model.FlashMode
import app.camera.sendCameraMessage

class SaveCameraConfigJob(private val activity: MainActivity) {

    suspend operator fun invoke() {

        val flash = activity.binding.cameraView.flash.ordinal
        // Maps by enum ordinal, so reordering the flash enum changes the result. Unknown ordinals
        // fall back to AUTO.
        val flashMode = when (flash) {
            0 -> FlashMode.OFF
            1 -> FlashMode.ON
            2 -> FlashMode.AUTO
            3 -> FlashMode.TORCH
            else -> FlashMode.AUTO
        }
        val config = CameraConfig(flashMode, activity.timerSeconds)
        activity.application.sendCameraMessage("camera_config_sync", Gson().toJson(config))
    }
}
