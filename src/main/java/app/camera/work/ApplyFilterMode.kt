package app.camera.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.ExtraPrefKeys

class ApplyFilterMode(
    private val repository: LocationTextViewModel,
    private val filterType: Int,
    private val option: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch it in: the arguments, then an unused continuation. */
    constructor(repository: LocationTextViewModel, filterType: Int, option: Int, completion: Continuation<*>?) : this(repository, filterType, option)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val locationRepository = repository.locationRepository
        // Filter types other than 2 and 3, including unknown values, share the default key, so
        // they overwrite each other's option.
        val key = when (filterType) {
            2 -> ExtraPrefKeys.SIGNATURE_COLOR
            3 -> ExtraPrefKeys.LOCATION_COLOR
            else -> ExtraPrefKeys.TIME_STAMP_COLOR
        }
        // Stores the chosen option under the preference key picked for the filter type
        PermissionResultHandler.getDataStore(locationRepository.context).edit { preferences ->
            preferences[key] = option
        }
    }
}
