package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.PictureSizeKeySaver
import com.map.timestampcamera.pojo.PictureSize
import kotlinx.coroutines.withContext

/**
 * Saves the picture size through the repository's PictureSizeKeySaver, run on the dispatcher
 * chosen for the repository context.
 */
internal class PictureSizeSaveTask(
    private val owner: PictureSizeViewModel,
    private val pictureSize: PictureSize,
) {
    suspend fun run() {
        withContext(PermissionResultHandler.dispatcherFor(owner.settingsRepository.context)) {
            owner.settingsRepository.PictureSizeKeySaver(pictureSize)
        }
    }
}
