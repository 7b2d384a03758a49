/*
 * Saves an image quality index through SaveImageQuality, which DataStore's edit runs as its
 * transform; the call suspends until the write is persisted.
 */
package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.SaveImageQuality

internal suspend fun PictureSizeViewModel.storeImageQuality(index: Int) {
    PermissionResultHandler.getDataStore(settingsRepository.context).edit(SaveImageQuality(index, null) as suspend (MutablePreferences) -> Unit)
}
