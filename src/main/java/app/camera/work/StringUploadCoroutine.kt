package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.ExtraPrefKeys
import app.settings.KeyedRequest

/** Stores the logo size picked on the logo stamp, e.g. "100x100", read back by getBitmapSizeText. */
class StringUploadCoroutine(
    private val viewModel: LocationTextViewModel,
    private val logoSize: String,
) {
    suspend fun run() {
        val repo = viewModel.locationRepository
        PermissionResultHandler.getDataStore(repo.context).edit(KeyedRequest(ExtraPrefKeys.LOGO_SIZE, logoSize, null) as suspend (MutablePreferences) -> Unit)
    }
}
