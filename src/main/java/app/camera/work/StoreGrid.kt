/*
 * Writes a grid option index to the settings DataStore, using SaveGridOption as the transform that
 * DataStore's edit runs atomically.
 */
package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.SaveGridOption

internal suspend fun PictureSizeViewModel.storeGrid(index: Int) {
    PermissionResultHandler.getDataStore(settingsRepository.context).edit(SaveGridOption(index, null) as suspend (MutablePreferences) -> Unit)
}
