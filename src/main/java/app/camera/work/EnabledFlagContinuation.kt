package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SaveEnabledOption
import app.store.StoreEditing

/**
 * Persists the enabled flag as SaveEnabledOption in the context's store.
 */
internal suspend fun PictureSizeViewModel.enabledFlagContinuation(enabled: Boolean) {
    StoreEditing.edit(PermissionResultHandler.storeOf(settingsRepository.context), SaveEnabledOption(enabled, null))
}
