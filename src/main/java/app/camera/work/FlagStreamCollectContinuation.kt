package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SaveAddStampOnScannedImages
import app.store.StoreEditing

/**
 * Persists whether stamps are added to scanned images, via a store edit.
 */
internal suspend fun PictureSizeViewModel.flagStreamCollectContinuation(enabled: Boolean) {
    StoreEditing.edit(PermissionResultHandler.storeOf(settingsRepository.context), SaveAddStampOnScannedImages(enabled, null))
}
