package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.VoiceCommandSaver

/**
 * Saves the text through VoiceCommandSaver in the store of the repository's context.
 */
internal class VoiceWordTask(
    private val owner: PictureSizeViewModel,
    private val text: String,
) {
    /**
     * The store's edit call suspends, so run must be called from a coroutine and returns after the
     * text is written.
     */
    suspend fun run() {
        PermissionResultHandler.getDataStore(owner.settingsRepository.context).edit(
            app.settings.VoiceCommandSaver(text, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
