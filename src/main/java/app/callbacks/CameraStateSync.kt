/*
 * Reads the camera view's facing, supported picture sizes and aspect ratios, then stores them
 * through AspectRatioHolder.saveSupportedSizes.
 */
package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import java.util.Collections
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.settings.AspectRatioHolder

suspend fun cameraStateSync(activity: MainActivity) {
    val cameraFacing = activity.binding().cameraView.facing
    // Without camera options, both collections are null.
    val stream = activity.binding().cameraView.cameraOptions?.supportedPictureSizes
    val options2 = activity.binding().cameraView.cameraOptions?.let { Collections.unmodifiableSet(it.supportedPictureAspectRatios.toSet()) }
    // Passes the current continuation along, so the save may suspend or return at once.
    suspendCoroutineUninterceptedOrReturn<Any?> { AspectRatioHolder.saveSupportedSizes(cameraFacing, stream, options2, it) }
}
