package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.PictureSizeSaver
import com.map.timestampcamera.pojo.PictureSize
import kotlinx.coroutines.withContext

/**
 * Applies the picture size through PictureSizeSaver; the write runs on the dispatcher chosen for
 * the repository context.
 */
internal class PictureSizeApplyTask(
    private val owner: PictureSizeViewModel,
    private val pictureSize: PictureSize,
) {
    suspend fun run() {
        withContext(PermissionResultHandler.dispatcherFor(owner.settingsRepository.context)) {
            app.settings.PictureSizeSaver(pictureSize)
        }
    }
}
