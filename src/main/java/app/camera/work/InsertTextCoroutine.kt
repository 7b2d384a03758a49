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
        // The save runs on the dispatcher chosen for the repository's context, so the caller's
        // dispatcher never performs the write.
        PermissionResultHandler.getDataStore(repo.context).edit(SaveSecondaryStringSetting(text, null) as suspend (MutablePreferences) -> Unit)
    }
}
