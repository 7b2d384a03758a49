package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.StringPrefSaver
import kotlinx.coroutines.withContext

/**
 * Saves the given name through StringPrefSaver on the dispatcher chosen for the repository
 * context.
 */
internal class NameTask(
    private val owner: PictureSizeViewModel,
    private val name: String,
) {
    suspend fun run() {
        withContext(PermissionResultHandler.dispatcherFor(owner.settingsRepository.context)) {
            app.settings.StringPrefSaver(name)
        }
    }
}
