package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SaveRecordAudio
import app.store.StoreEditing

/**
 * Persists the record-audio flag; the second argument is always null here.
 */
internal suspend fun PictureSizeViewModel.flagCollectContinuation(enabled: Boolean) {
    StoreEditing.edit(PermissionResultHandler.storeOf(settingsRepository.context), SaveRecordAudio(enabled, null))
}
