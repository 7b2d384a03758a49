package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.StringPrefSaver

/**
 * Saves the given name through StringPrefSaver in the store of the repository context.
 */
internal class NameTask(
    private val owner: PictureSizeViewModel,
    private val name: String,
) {
    suspend fun run() {
        PermissionResultHandler.getDataStore(owner.settingsRepository.context).edit(
            app.settings.StringPrefSaver(name, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
