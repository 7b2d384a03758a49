package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.SaveTheme

/**
 * Saves the given mode id through SaveTheme in the store of the repository context.
 */
internal class ThemeTask(
    private val owner: PictureSizeViewModel,
    private val modeId: Int,
) {
    /**
     * The store's edit call suspends, so run must be called from a coroutine and returns after the
     * mode id is written.
     */
    suspend fun run() {
        PermissionResultHandler.getDataStore(owner.settingsRepository.context).edit(
            app.settings.SaveTheme(modeId, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
