package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.ValuePrefSaver
import kotlinx.coroutines.withContext

/**
 * Saves the value through the repository's ValuePrefSaver on the dispatcher chosen for its
 * context.
 */
internal class IntTask(
    private val owner: PictureSizeViewModel,
    private val value: Int,
) {
    suspend fun run() {
        withContext(PermissionResultHandler.dispatcherFor(owner.settingsRepository.context)) {
            owner.settingsRepository.ValuePrefSaver(value)
        }
    }
}
