package app.camera.work

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.ExtraPrefKeys
import app.settings.SwitchRequest

/**
 * Turns one stamp on or off: the option is the stamp type (5 is the coordinates part of the
 * location stamp), and each type has its own switch key, the one StampPreferences reads.
 */
class SwitchRequestCoroutine(
    private val viewModel: LocationTextViewModel,
    private val option: Int,
    private val enabled: Boolean,
) {
    suspend fun run() {
        val repo = viewModel.locationRepository
        // Any option outside 2 to 6, including 1 and unknown values, switches the time stamp.
        val key = when (option) {
            2 -> ExtraPrefKeys.SWITCH_SIGNATURE_STAMP
            3 -> ExtraPrefKeys.SWITCH_LOCATION_STAMP
            4 -> ExtraPrefKeys.SWITCH_SIGNATURE_LOGO
            5 -> ExtraPrefKeys.GEO_COORDINATE_STAMP_ENABLED
            6 -> ExtraPrefKeys.COMPASS_STAMP_ENABLED
            else -> ExtraPrefKeys.SWITCH_TIME_STAMP
        }
        // Only the one key chosen above is passed to the write, and run returns once the edit is
        // applied.
        PermissionResultHandler.getDataStore(repo.context).edit(SwitchRequest(key, enabled, null) as suspend (MutablePreferences) -> Unit)
    }
}
