package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.SaveSecondaryStringSetting

class InsertTextCoroutine(
    private val viewModel: LocationTextViewModel,
    private val text: String,
) {
    suspend fun run() {
        val repo = viewModel.locationRepository
        // The save goes to the store of the repository's context; the store performs the write on
        // its own dispatcher.
        PermissionResultHandler.getDataStore(repo.context).edit(SaveSecondaryStringSetting(text, null) as suspend (MutablePreferences) -> Unit)
    }
}
