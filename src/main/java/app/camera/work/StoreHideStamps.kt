/*
 * Records the hide-stamps flag in the settings DataStore; SaveHideStamps is cast to the edit
 * transform type and run inside one atomic edit.
 */
package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.SaveHideStamps

internal suspend fun PictureSizeViewModel.storeHideStamps(enabled: Boolean) {
    PermissionResultHandler.getDataStore(settingsRepository.context).edit(SaveHideStamps(enabled, null) as suspend (MutablePreferences) -> Unit)
}
