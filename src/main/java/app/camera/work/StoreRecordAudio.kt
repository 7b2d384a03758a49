/*
 * Persists the record-audio flag by running SaveRecordAudio as the transform of one DataStore edit
 * on the context's store.
 */
package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.SaveRecordAudio

internal suspend fun PictureSizeViewModel.storeRecordAudio(enabled: Boolean) {
    PermissionResultHandler.getDataStore(settingsRepository.context).edit(SaveRecordAudio(enabled, null) as suspend (MutablePreferences) -> Unit)
}
