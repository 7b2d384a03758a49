package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SaveShouldSavePhotoWithoutStamp
import app.store.StoreEditing

/**
 * Persists whether photos are also saved without a stamp, via a store edit.
 */
internal suspend fun PictureSizeViewModel.enabledStreamContinuation(enabled: Boolean) {
    StoreEditing.edit(PermissionResultHandler.storeOf(settingsRepository.context), SaveShouldSavePhotoWithoutStamp(enabled, null))
}
