package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.PrefKeys
import app.settings.SwitchRequest

/**
 * Writes the front-camera mirror flag, a separate key from the camera sound, into the same store.
 */
internal suspend fun PictureSizeViewModel.storeFrontMirror(enabled: Boolean) {
    // Suspends until the flag is written; a failed write throws to the caller.
    PermissionResultHandler.getDataStore(settingsRepository.context).edit(SwitchRequest(PrefKeys.frontCameraMirror, enabled, null) as suspend (MutablePreferences) -> Unit)
}
