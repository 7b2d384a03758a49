/*
 * Applies SaveDefault(2, null) through StoreEditing.edit to the store that
 * PermissionResultHandler.storeOf returns for the settings context.
 */
package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SaveDefault
import app.store.StoreEditing

internal suspend fun PictureSizeViewModel.flowCollectContinuation() {
    StoreEditing.edit(PermissionResultHandler.storeOf(settingsRepository.context), SaveDefault(2, null))
}
