/*
 * Stores a picture size as JSON under PrefKeys.backCameraResolutions in the settings DataStore.
 */
package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.KeyedRequest
import app.settings.PrefKeys
import com.google.gson.Gson
import com.map.timestampcamera.pojo.PictureSize

internal suspend fun PictureSizeViewModel.pictureSizeCollectContinuation(pictureSize: PictureSize) {
    // Gson serializes the size before the edit starts; KeyedRequest is cast to the transform type
    // that DataStore's edit runs atomically.
    PermissionResultHandler.getDataStore(settingsRepository.context).edit(KeyedRequest(PrefKeys.backCameraResolutions, Gson().toJson(pictureSize), null) as suspend (MutablePreferences) -> Unit)
}
