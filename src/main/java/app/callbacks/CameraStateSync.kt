package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import java.util.Collections
import app.settings2.AspectRatioHolder

/**
 * Passes current facing, preview sizes and options to AspectRatioHolder together, so ratios match
 * this camera.
 */
suspend fun cameraStateSync(activity: MainActivity) {
    val holder = AspectRatioHolder
    val cameraFacing = activity.binding().cameraView.facing
    val stream = activity.binding().cameraView.previewStreamAvailableSizes
    // Wrapped read-only so the holder cannot change the camera's option set; null when the camera
    // has no options yet.
    val options2 = activity.binding().cameraView.cameraOptions?.let { Collections.unmodifiableSet(it.h) }
    holder.updateAvailableRatios(cameraFacing, stream, options2)
}
