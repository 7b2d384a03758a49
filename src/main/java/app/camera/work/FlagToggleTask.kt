package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.BooleanPrefSaver

/**
 * Saves the enabled flag through BooleanPrefSaver, in the store of the repository context.
 */
internal class FlagToggleTask(
    private val owner: PictureSizeViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        PermissionResultHandler.getDataStore(owner.settingsRepository.context).edit(
            app.settings.BooleanPrefSaver(enabled, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
