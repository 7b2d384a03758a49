package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SavePictureSizeOption
import app.store.StoreEditing
import com.map.timestampcamera.pojo.PictureSize

/**
 * Persists the chosen picture size through a store edit rather than through settingsRepository.
 */
internal suspend fun PictureSizeViewModel.pictureSizeCollectContinuation(pictureSize: PictureSize) {
    // The second argument is always null here.
    StoreEditing.edit(PermissionResultHandler.storeOf(settingsRepository.context), SavePictureSizeOption(pictureSize, null))
}
