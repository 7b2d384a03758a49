package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.TouchCameraFunctionSaver

/**
 * Saves the index through TouchCameraFunctionSaver in the store of the repository context.
 */
internal class TouchCameraTask(
    private val owner: PictureSizeViewModel,
    private val index: Int,
) {
    /**
     * The store's edit call suspends, so run must be called from a coroutine and returns after the
     * index is written.
     */
    suspend fun run() {
        PermissionResultHandler.getDataStore(owner.settingsRepository.context).edit(
            app.settings.TouchCameraFunctionSaver(index, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
