/*
 * Writes whether photos should also be saved without a stamp, applying
 * SaveShouldSavePhotoWithoutStamp as the transform of one DataStore edit.
 */
package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.SaveShouldSavePhotoWithoutStamp

internal suspend fun PictureSizeViewModel.storeSaveWithoutStamp(enabled: Boolean) {
    PermissionResultHandler.getDataStore(settingsRepository.context).edit(SaveShouldSavePhotoWithoutStamp(enabled, null) as suspend (MutablePreferences) -> Unit)
}
