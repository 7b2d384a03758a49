package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.VolumeButtonFunctionSaver

/**
 * Saves the value through the repository's ValuePrefSaver on the dispatcher chosen for its
 * context.
 */
internal class IntTask(
    private val owner: PictureSizeViewModel,
    private val value: Int,
) {
    suspend fun run() {
        PermissionResultHandler.getDataStore(owner.settingsRepository.context).edit(
            app.settings.VolumeButtonFunctionSaver(value, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
