package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.PrefKeys
import app.settings.SwitchRequest

/**
 * Writes SaveEnabledStreamOption, a separate key from SaveEnabledOption, into the same store.
 */
internal suspend fun PictureSizeViewModel.enabledFlagStreamContinuation(enabled: Boolean) {
    PermissionResultHandler.getDataStore(settingsRepository.context).edit(SwitchRequest(PrefKeys.frontCameraMirror, enabled, null) as suspend (MutablePreferences) -> Unit)
}
