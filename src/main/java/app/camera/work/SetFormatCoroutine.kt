package app.camera.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.ExtraPrefKeys
import app.settings.KeyedStringPrefSaver

class SetFormatCoroutine(
    private val viewModel: LocationTextViewModel,
    private val format: Int,
    private val text: String,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch it in: the arguments, then an unused continuation. */
    constructor(viewModel: LocationTextViewModel, format: Int, text: String, completion: Continuation<*>?) : this(viewModel, format, text)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = viewModel.locationRepository
        // Unknown format values fall back to the primary key
        val key = when (format) {
            1 -> ExtraPrefKeys.TIME_STAMP_FONT_FORMAT
            2 -> ExtraPrefKeys.SIGNATURE_FONT_FORMAT
            3 -> ExtraPrefKeys.LOCATION_FONT_FORMAT
            else -> ExtraPrefKeys.TIME_STAMP_FONT_FORMAT
        }
        // The write goes to the store of the repository context.
        PermissionResultHandler.getDataStore(repo.context).edit(KeyedStringPrefSaver(key, text, null) as suspend (MutablePreferences) -> Unit)
    }
}
