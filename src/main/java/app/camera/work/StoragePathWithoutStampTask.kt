package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.StoragePathWithoutStampSaver

/**
 * Saves the storage path through StoragePathWithoutStampSaver, in the store of the repository's context.
 */
internal class StoragePathWithoutStampTask(
    private val owner: PictureSizeViewModel,
    private val path: String,
) {
    suspend fun run() {
        // The path is stored as given; UpdateLambda shows a document tree uri as its relative
        // path.
        PermissionResultHandler.getDataStore(owner.settingsRepository.context).edit(
            app.settings.StoragePathWithoutStampSaver(path, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
