package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SaveHideStamps
import app.store.StoreEditing

/**
 * Persists the hide-stamps flag; the second argument is always null here.
 */
internal suspend fun PictureSizeViewModel.flagUpdateContinuation(enabled: Boolean) {
    StoreEditing.edit(PermissionResultHandler.storeOf(settingsRepository.context), SaveHideStamps(enabled, null))
}
