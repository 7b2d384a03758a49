/*
 * Forwards a message that arrived over the wearable data layer to the camera. When the app is not
 * in the foreground, it replies with a "camera_not_ready" camera message. Otherwise it reads the
 * message bytes as UTF-8 JSON, parses them into a CameraMessage and emits that on the service's
 * shared cameraMessageFlow. The class wraps the function as a suspend lambda.
 */
package app.remote

import app.camera.ForegroundTracker
import app.camera.sendCameraMessage
import com.google.android.gms.wearable.MessageEvent
import com.google.gson.Gson
import com.map.timestampcamera.services.RemoteEventListenerService
import com.map.watchshared.model.CameraMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun CameraMessageSendCoroutine(
    service: RemoteEventListenerService,
    messageEvent: MessageEvent
) {

    if (!ForegroundTracker.isForeground) {
        service.application.sendCameraMessage("camera_not_ready")
    } else {
        val payload = messageEvent.data.toString(Charsets.UTF_8)
        // Malformed JSON makes Gson throw here, so nothing is emitted for it.
        val message: CameraMessage = Gson().fromJson(payload, CameraMessage::class.java)
        RemoteEventListenerService.cameraMessageFlow.emit(message)
    }
}

/** The form RemoteEventListenerService launches it in: the arguments, then an unused continuation. */
class CameraMessageSendCoroutine(
    private val service: RemoteEventListenerService,
    private val messageEvent: MessageEvent,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the stored service and event are passed straight to the
     * top-level function.
     */
    override suspend fun invoke(scope: CoroutineScope) = CameraMessageSendCoroutine(service, messageEvent)
}
