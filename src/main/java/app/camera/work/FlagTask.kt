package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.FlagPrefSaver
import kotlinx.coroutines.withContext

/**
 * Saves the enabled flag through the repository's FlagPrefSaver on the dispatcher chosen for its
 * context.
 */
internal class FlagTask(
    private val owner: PictureSizeViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        withContext(PermissionResultHandler.dispatcherFor(owner.settingsRepository.context)) {
            owner.settingsRepository.FlagPrefSaver(enabled)
        }
    }
}
