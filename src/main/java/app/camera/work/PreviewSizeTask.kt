package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SaveScannedDocumentSaveFormat
import kotlinx.coroutines.withContext

/**
 * Saves the given size id through SaveScannedDocumentSaveFormat on the dispatcher chosen for the
 * repository context.
 */
internal class PreviewSizeTask(
    private val owner: PictureSizeViewModel,
    private val sizeId: Int,
) {
    suspend fun run() {
        withContext(PermissionResultHandler.dispatcherFor(owner.settingsRepository.context)) {
            app.settings.SaveScannedDocumentSaveFormat(sizeId)
        }
    }
}
