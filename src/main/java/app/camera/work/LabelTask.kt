package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.LabelPrefSaver
import kotlinx.coroutines.withContext

/**
 * Saves the text through the repository's LabelPrefSaver, run on the dispatcher chosen for its
 * context.
 */
internal class LabelTask(
    private val owner: PictureSizeViewModel,
    private val text: String,
) {
    suspend fun run() {
        withContext(PermissionResultHandler.dispatcherFor(owner.settingsRepository.context)) {
            owner.settingsRepository.LabelPrefSaver(text)
        }
    }
}
