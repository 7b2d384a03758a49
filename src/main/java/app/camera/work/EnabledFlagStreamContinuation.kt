package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SaveEnabledStreamOption
import app.store.StoreEditing

/**
 * Writes SaveEnabledStreamOption, a separate key from SaveEnabledOption, into the same store.
 */
internal suspend fun PictureSizeViewModel.enabledFlagStreamContinuation(enabled: Boolean) {
    StoreEditing.edit(PermissionResultHandler.storeOf(settingsRepository.context), SaveEnabledStreamOption(enabled, null))
}
