package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.BooleanPrefSaver
import kotlinx.coroutines.withContext

/**
 * Saves the enabled flag through BooleanPrefSaver, switching to the dispatcher chosen for the
 * repository context first.
 */
internal class FlagToggleTask(
    private val owner: PictureSizeViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        withContext(PermissionResultHandler.dispatcherFor(owner.settingsRepository.context)) {
            app.settings.BooleanPrefSaver(enabled)
        }
    }
}
