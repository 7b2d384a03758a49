package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import com.map.timestampcamera.pojo.PictureSize
import com.otaliastudios.cameraview.size.Size

class SavePictureSizeJob(private val activity: MainActivity, val size: Size) {

    suspend operator fun invoke() {
        // Stores the user's selected size, kept apart from the size saved by LoadPictureSizeJob.
        activity.settingsRepository.saveSelectedPictureSize(PictureSize.Companion.fromSize(size))
    }
}
