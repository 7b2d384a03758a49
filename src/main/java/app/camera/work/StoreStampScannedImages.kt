/*
 * Saves the flag for stamping scanned images; SaveAddStampOnScannedImages runs as the edit
 * transform, and the call returns after DataStore persists it.
 */
package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.SaveAddStampOnScannedImages

internal suspend fun PictureSizeViewModel.storeStampScannedImages(enabled: Boolean) {
    PermissionResultHandler.getDataStore(settingsRepository.context).edit(SaveAddStampOnScannedImages(enabled, null) as suspend (MutablePreferences) -> Unit)
}
