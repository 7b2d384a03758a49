/*
 * Stores the review-photo flag: SaveReviewPhoto is cast to the MutablePreferences transform type
 * and applied by a single DataStore edit.
 */
package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.SaveReviewPhoto

internal suspend fun PictureSizeViewModel.storeReviewPhoto(enabled: Boolean) {
    PermissionResultHandler.getDataStore(settingsRepository.context).edit(SaveReviewPhoto(enabled, null) as suspend (MutablePreferences) -> Unit)
}
