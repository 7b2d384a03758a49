/*
 * Routes one remote camera command to the activity's controls. Photo capture, flash cycling and
 * timer cycling each send an acknowledgement message back. Every call first needs the activity's
 * camera to be ready; otherwise only "camera_not_ready" is sent. The class wraps the function as a
 * suspend lambda so it can be launched in a coroutine scope.
 */
package app.callbacks

import androidx.lifecycle.lifecycleScope
import com.map.timestampcamera.activities.MainActivity
import com.map.watchshared.model.CameraMessage
import kotlinx.coroutines.launch
import app.camera.sendCameraMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.otaliastudios.cameraview.controls.Flash

suspend fun cameraCommandHandler(
    activity: MainActivity,
    message: CameraMessage
) {
    if (activity.isCameraReady) {
        // An unrecognised command falls through silently and sends no reply.
        when (message.command) {
            "capture_photo" -> {
                activity.binding().captureButton.performClick()
                activity.application
                    .sendCameraMessage("acknowledgecapture_photo")
            }

            "cycle_flash_mode" -> {
                // Each command moves flash one step along AUTO to ON to TORCH to OFF and back to
                // AUTO.
                when (activity.binding().cameraView.flash) {
                    Flash.AUTO -> activity.applyFlash(Flash.ON)
                    Flash.ON -> activity.applyFlash(Flash.TORCH)
                    Flash.TORCH -> activity.applyFlash(Flash.OFF)
                    Flash.OFF -> activity.applyFlash(Flash.AUTO)
                }
                // The acknowledgement is launched in the activity's lifecycle scope rather than
                // awaited, so this call can return before it is sent.
                activity.lifecycleScope.launch {
                    activity.application
                        .sendCameraMessage("acknowledgecycle_flash_mode")
                }
            }

            "cycle_time_duration" -> {
                // The timer steps from 0 to 3 to 5 to 10 seconds and then off; any other value
                // selects nothing but is still acknowledged.
                when (activity.timerSeconds) {
                    0 -> activity.selectTimer(activity.binding().timer3sButton.id)
                    3 -> activity.selectTimer(activity.binding().timer5sButton.id)
                    5 -> activity.selectTimer(activity.binding().timer10sButton.id)
                    10 -> activity.selectTimer(activity.binding().timerOffButton.id)
                }
                activity.lifecycleScope.launch {
                    activity.application
                        .sendCameraMessage("acknowledgecycle_time_duration")
                }
            }

            "flip_camera" -> {
                // Flipping the camera sends no acknowledgement.
                activity.binding().flipCameraButton.performClick()
            }
        }
    } else {

        activity.application.sendCameraMessage(
            "camera_not_ready"
        )
    }
}

/** The form CameraSettingsHandler 0 launches it in: the arguments, then an unused continuation. */
class CameraCommandHandler(
    private val activity: MainActivity,
    private val message: CameraMessage,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = cameraCommandHandler(activity, message)
}
