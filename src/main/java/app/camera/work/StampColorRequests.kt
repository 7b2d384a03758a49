package app.camera.work

import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.ExtraPrefKeys
import app.settings.RangeRequest
import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a text stamp's background colour (the second colour picker of a stamp panel) under its
 * own key (types 2 and 3; the others share the time stamp's), the key getBackgroundColor reads.
 */
class TypedRequestCoroutine(
    private val viewModel: LocationTextViewModel,
    private val stampId: Int,
    private val color: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The form the Java callers launch it in: the arguments, then an unused continuation.
     */
    constructor(viewModel: LocationTextViewModel, stampId: Int, color: Int, completion: Continuation<*>?) : this(viewModel, stampId, color)

    override suspend fun invoke(scope: CoroutineScope) {
        // Ids other than 2 and 3 write the time stamp key, so those stamps share one background
        // colour.
        val key = when (stampId) {
            3 -> ExtraPrefKeys.LOCATION_BACKGROUND_COLOR
            2 -> ExtraPrefKeys.SIGNATURE_BACKGROUND_COLOR
            else -> ExtraPrefKeys.TIME_STAMP_BACKGROUND_COLOR
        }
        // The colour Int is stored unchanged, alpha included; edit suspends until the write is
        // done.
        PermissionResultHandler.getDataStore(viewModel.locationRepository.context).edit { it[key] = color }
    }
}

/**
 * Saves a text stamp's shadow colour (the third colour picker of a stamp panel) under its own
 * key, the key getShadowColor reads.
 */
class KindRequestCoroutine(
    private val viewModel: LocationTextViewModel,
    private val stampId: Int,
    private val color: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The form the Java callers launch it in: the arguments, then an unused continuation.
     */
    constructor(viewModel: LocationTextViewModel, stampId: Int, color: Int, completion: Continuation<*>?) : this(viewModel, stampId, color)

    override suspend fun invoke(scope: CoroutineScope) {
        // Ids other than 2 and 3 write the time stamp key, so those stamps share one shadow
        // colour.
        val key = when (stampId) {
            3 -> ExtraPrefKeys.LOCATION_SHADOW_COLOR
            2 -> ExtraPrefKeys.SIGNATURE_SHADOW_COLOR
            else -> ExtraPrefKeys.TIME_STAMP_SHADOW_COLOR
        }
        PermissionResultHandler.getDataStore(viewModel.locationRepository.context).edit { it[key] = color }
    }
}

/** Saves a stamp's rotation in degrees (the rotation picker) through RangeRequest, per stamp type. */
class RangeTypeRequestCoroutine(
    private val viewModel: LocationTextViewModel,
    private val stampId: Int,
    private val value: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: LocationTextViewModel, stampId: Int, value: Int, completion: Continuation<*>?) : this(viewModel, stampId, value)

    override suspend fun invoke(scope: CoroutineScope) {
        // Degrees and stampId are passed unchecked; RangeRequest picks the key for the stamp.
        PermissionResultHandler.getDataStore(viewModel.locationRepository.context).edit(
            RangeRequest(stampId, value, null) as suspend (MutablePreferences) -> Unit
        )
    }
}
