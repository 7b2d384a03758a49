package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.IntPrefSaver

/**
 * Saves the index through IntPrefSaver in the store of the repository context.
 */
internal class TouchCameraTask(
    private val owner: PictureSizeViewModel,
    private val index: Int,
) {
    suspend fun run() {
        PermissionResultHandler.getDataStore(owner.settingsRepository.context).edit(
            app.settings.IntPrefSaver(index, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
