/*
 * Sends the acknowledgement for a timer-cycling command through the application's
 * sendCameraMessage.
 */
package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import wear.sendCameraMessage

suspend fun cycleTimeAcknowledger(activity: MainActivity) {
    activity.application.sendCameraMessage("acknowledgecycle_time_duration")
}
