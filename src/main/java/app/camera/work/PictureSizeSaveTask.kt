/*
 * Persists one picture size as a single DataStore edit; run suspends until that edit completes.
 */
package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.FrontPictureSizeSaver
import com.map.timestampcamera.pojo.PictureSize

/**
 * Saves the picture size through FrontPictureSizeSaver, in the store of the repository context.
 */
internal class PictureSizeSaveTask(
    private val owner: PictureSizeViewModel,
    private val pictureSize: PictureSize,
) {
    suspend fun run() {
        // The saver is cast to the edit transform type; edit applies it atomically and returns
        // once the new preferences are written.
        PermissionResultHandler.getDataStore(owner.settingsRepository.context).edit(
            app.settings.FrontPictureSizeSaver(pictureSize, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
