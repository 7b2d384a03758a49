/*
 * Sends the acknowledgement for a flash-cycling command through the application's
 * sendCameraMessage.
 */
package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import wear.sendCameraMessage

suspend fun flashModeAcknowledger(activity: MainActivity) {
    activity.application.sendCameraMessage("acknowledgecycle_flash_mode")
}
