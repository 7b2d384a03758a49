package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.SaveScannedDocumentSaveFormat

/**
 * Saves the given size id through SaveScannedDocumentSaveFormat in the store of the repository
 * context.
 */
internal class ScannedFormatTask(
    private val owner: PictureSizeViewModel,
    private val sizeId: Int,
) {
    suspend fun run() {
        // The index is stored unchecked; the editor gets a null continuation and is cast to the
        // edit block type.
        PermissionResultHandler.getDataStore(owner.settingsRepository.context).edit(
            app.settings.SaveScannedDocumentSaveFormat(sizeId, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
