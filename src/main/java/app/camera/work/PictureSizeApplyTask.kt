package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.PictureSizeSaver
import com.map.timestampcamera.pojo.PictureSize

/**
 * Applies the picture size through PictureSizeSaver; the write goes to the store of the
 * repository context.
 */
internal class PictureSizeApplyTask(
    private val owner: PictureSizeViewModel,
    private val pictureSize: PictureSize,
) {
    suspend fun run() {
        PermissionResultHandler.getDataStore(owner.settingsRepository.context).edit(
            app.settings.PictureSizeSaver(pictureSize, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
