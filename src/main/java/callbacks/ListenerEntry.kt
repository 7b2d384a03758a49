package callbacks

import android.graphics.PointF
import app.tasks.BackgroundTaskRunnable
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult

/**
 * The app's camera listener, added to a CameraView by the screen that shows it: [kind] 0 the
 * camera screen ([listener] its MainActivity), other kinds the camera settings screen. Each event
 * runs its BackgroundTaskRunnable case for this entry: 10 a camera error, 11 the camera opened, 12 a picture taken, 13 a video taken, 14 autofocus started at a point.
 */
class ListenerEntry(@JvmField val kind: Int, @JvmField val listener: Any) : CameraListener() {
    /**
     * Each event builds a new runnable with this entry as its target and runs it at once, on the
     * thread that delivered the camera callback. Events not overridden keep CameraListener's empty
     * defaults.
     */
    override fun onCameraError(exception: CameraException) {
        BackgroundTaskRunnable(10, exception, this).run()
    }

    override fun onCameraOpened(options: CameraOptions) {
        BackgroundTaskRunnable(11, options, this).run()
    }

    override fun onPictureTaken(result: PictureResult) {
        BackgroundTaskRunnable(12, result, this).run()
    }

    override fun onVideoTaken(result: VideoResult) {
        BackgroundTaskRunnable(13, result, this).run()
    }

    override fun onAutoFocusStart(point: PointF) {
        BackgroundTaskRunnable(14, point, this).run()
    }
}
