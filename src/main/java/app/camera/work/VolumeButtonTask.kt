/*
 * Stores the chosen volume-button function value as one DataStore edit, suspending until it is
 * written.
 */
package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.VolumeButtonFunctionSaver

/**
 * Saves the value through VolumeButtonFunctionSaver in the store of the repository's context.
 */
internal class VolumeButtonTask(
    private val owner: PictureSizeViewModel,
    private val value: Int,
) {
    suspend fun run() {
        // The saver, cast to the edit block type, runs against the store for the repository
        // context.
        PermissionResultHandler.getDataStore(owner.settingsRepository.context).edit(
            app.settings.VolumeButtonFunctionSaver(value, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
