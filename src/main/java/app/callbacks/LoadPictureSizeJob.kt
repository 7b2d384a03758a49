/*
 * Converts the given camera Size to a PictureSize and runs the apply task against the activity's
 * picture-size view model.
 */
package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import com.map.timestampcamera.pojo.PictureSize
import com.otaliastudios.cameraview.size.Size

class LoadPictureSizeJob(private val activity: MainActivity, private val size: Size) {

    suspend operator fun invoke() {
        app.camera.work.PictureSizeApplyTask(activity.pictureSizeViewModel, PictureSize.Companion.fromSize(size)).run()
    }
}
