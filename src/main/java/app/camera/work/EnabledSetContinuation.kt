package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SaveReviewPhoto
import app.store.StoreEditing

/**
 * Persists the review-photo flag; the second argument is always null here.
 */
internal suspend fun PictureSizeViewModel.enabledSetContinuation(enabled: Boolean) {
    StoreEditing.edit(PermissionResultHandler.storeOf(settingsRepository.context), SaveReviewPhoto(enabled, null))
}
