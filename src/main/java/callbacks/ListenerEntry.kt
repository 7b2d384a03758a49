package callbacks

import app.tasks3.BackgroundTaskRunnable
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult

/**
 * The app's camera listener, added to a CameraView by the screen that shows it: [kind] 0 the
 * camera screen ([listener] its MainActivity), other kinds the camera settings screen. A picture
 * taken runs BackgroundTaskRunnable case 12 for this entry.
 */
class ListenerEntry(@JvmField val kind: Int, @JvmField val listener: Any) : CameraListener() {
    override fun onPictureTaken(result: PictureResult) {
        BackgroundTaskRunnable(12, result, this).run()
    }
}
