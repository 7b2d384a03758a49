package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.EnableVoiceCommandSaver

/**
 * Saves the voice-command flag through EnableVoiceCommandSaver in the store of the repository's
 * context.
 */
internal class VoiceCommandTask(
    private val owner: PictureSizeViewModel,
    private val enabled: Boolean,
) {
    /**
     * The store's edit call suspends, so run must be called from a coroutine and returns after the
     * flag is written.
     */
    suspend fun run() {
        PermissionResultHandler.getDataStore(owner.settingsRepository.context).edit(
            app.settings.EnableVoiceCommandSaver(enabled, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
