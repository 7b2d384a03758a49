package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SaveTheme
import kotlinx.coroutines.withContext

/**
 * Saves the given mode id through SaveTheme on the dispatcher chosen for the repository context.
 */
internal class PictureSizeTask(
    private val owner: PictureSizeViewModel,
    private val modeId: Int,
) {
    suspend fun run() {
        withContext(PermissionResultHandler.dispatcherFor(owner.settingsRepository.context)) {
            app.settings.SaveTheme(modeId)
        }
    }
}
