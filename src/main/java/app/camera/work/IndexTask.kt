package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.IntPrefSaver
import kotlinx.coroutines.withContext

/**
 * Saves the index through IntPrefSaver on the dispatcher chosen for the repository context.
 */
internal class IndexTask(
    private val owner: PictureSizeViewModel,
    private val index: Int,
) {
    suspend fun run() {
        withContext(PermissionResultHandler.dispatcherFor(owner.settingsRepository.context)) {
            app.settings.IntPrefSaver(index)
        }
    }
}
