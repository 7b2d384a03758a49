package app.camera.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.ExtraPrefKeys
import app.settings.KeyedRequest

/**
 * Stores the font size of one text stamp under its own key (types 2 and 3; the others share the
 * time stamp's), the key getFontSize reads.
 */
class KeyedRequestCoroutine(
    private val viewModel: LocationTextViewModel,
    private val stampId: Int,
    private val fontSize: String,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch it in: the arguments, then an unused continuation. */
    constructor(viewModel: LocationTextViewModel, stampId: Int, fontSize: String, completion: Continuation<*>?) : this(viewModel, stampId, fontSize)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = viewModel.locationRepository
        // Ids other than 2 and 3 write the time stamp key, so those stamps share one font size.
        val key = when (stampId) {
            3 -> ExtraPrefKeys.LOCATION_FONT_SIZE
            2 -> ExtraPrefKeys.SIGNATURE_FONT_SIZE
            else -> ExtraPrefKeys.TIME_STAMP_FONT_SIZE
        }
        // The size is stored as the string given, unparsed and unchecked.
        PermissionResultHandler.getDataStore(repo.context).edit(KeyedRequest(key, fontSize, null) as suspend (MutablePreferences) -> Unit)
    }
}
