/*
 * Converts the given camera Size to a PictureSize and runs the save task against the activity's
 * picture-size view model.
 */
package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import com.map.timestampcamera.pojo.PictureSize
import com.otaliastudios.cameraview.size.Size

class SavePictureSizeJob(private val activity: MainActivity, val size: Size) {

    suspend operator fun invoke() {
        app.camera.work.PictureSizeSaveTask(activity.pictureSizeViewModel, PictureSize.Companion.fromSize(size)).run()
    }
}
