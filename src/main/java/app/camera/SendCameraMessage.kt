package app.camera

import android.app.Application
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Sends [deviceId] (the command) with [deviceName] (its payload) to the watch: the Kotlin form of
 * WearNodes.sendCameraMessage$default, which runs CameraMessageSender on the IO dispatcher.
 */
suspend fun Application.sendCameraMessage(deviceId: String, deviceName: String = "") {
    // The call either returns its result at once or returns COROUTINE_SUSPENDED and resumes the
    // continuation later. The mask 0 applies no default, so deviceName is passed as given.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        WearNodes.`sendCameraMessage$default`(this, deviceId, deviceName, continuation, 0)
    }
}
