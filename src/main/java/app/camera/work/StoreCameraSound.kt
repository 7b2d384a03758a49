package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.PrefKeys
import app.settings.SwitchRequest

/**
 * Persists the enabled flag (camera sound) through SwitchRequest in the context's store.
 */
internal suspend fun PictureSizeViewModel.storeCameraSound(enabled: Boolean) {
    // Suspends until the flag is written; a failed write throws to the caller.
    PermissionResultHandler.getDataStore(settingsRepository.context).edit(SwitchRequest(PrefKeys.cameraSound, enabled, null) as suspend (MutablePreferences) -> Unit)
}
