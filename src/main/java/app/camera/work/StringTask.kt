package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.TextPrefSaver
import kotlinx.coroutines.withContext

/**
 * Saves the text through the repository's TextPrefSaver on the dispatcher chosen for its context.
 */
internal class StringTask(
    private val owner: PictureSizeViewModel,
    private val text: String,
) {
    suspend fun run() {
        withContext(PermissionResultHandler.dispatcherFor(owner.settingsRepository.context)) {
            owner.settingsRepository.TextPrefSaver(text)
        }
    }
}
