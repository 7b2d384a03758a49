package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SaveImageQuality
import app.store.StoreEditing

/**
 * Stores the image quality index as given; no range check happens here.
 */
internal suspend fun PictureSizeViewModel.indexedStreamContinuation(index: Int) {
    StoreEditing.edit(PermissionResultHandler.storeOf(settingsRepository.context), SaveImageQuality(index, null))
}
