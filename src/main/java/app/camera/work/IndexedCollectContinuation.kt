package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SaveGridOption
import app.store.StoreEditing

/**
 * Stores the grid option index as given; no range check happens here.
 */
internal suspend fun PictureSizeViewModel.indexedCollectContinuation(index: Int) {
    StoreEditing.edit(PermissionResultHandler.storeOf(settingsRepository.context), SaveGridOption(index, null))
}
