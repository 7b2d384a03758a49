package app.remote

import app.camera2.ForegroundTracker
import app.camera2.WearNodes
import com.google.android.gms.wearable.MessageEvent
import com.google.gson.Gson
import com.map.timestampcamera.services.RemoteEventListenerService
import com.map.watchshared.model.CameraMessage

suspend fun CameraMessageSendCoroutine(
    serviceIns: RemoteEventListenerService,
    messageEvent: MessageEvent
) {

    // When the camera is not in the foreground, the watch gets a "camera_not_ready" reply and
    // nothing is emitted.
    if (!ForegroundTracker.isForeground) {
        WearNodes.sendCameraMessage(serviceIns.application, "camera_not_ready")
    } else {
        // The message bytes are read as UTF-8 JSON for Gson to parse into a CameraMessage.
        val payload = messageEvent.data.toString(Charsets.UTF_8)
        val messageCam: CameraMessage = Gson().fromJson(payload, CameraMessage::class.java)
        RemoteEventListenerService.cameraMessageFlow.emit(messageCam)
    }
}
