package app.camera.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.ExtraPrefKeys
import app.settings.KeyedRequest

/** Stores the logo size picked on the logo stamp, e.g. "100x100", read back by getLogoSize. */
class SaveLogoSizeCoroutine(
    private val viewModel: LocationTextViewModel,
    private val logoSize: String,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch it in: the arguments, then an unused continuation. */
    constructor(viewModel: LocationTextViewModel, logoSize: String, completion: Continuation<*>?) : this(viewModel, logoSize)

    /**
     * The scope is unused, and the save runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = viewModel.locationRepository
        // The size string is stored unparsed, so its format is checked only where it is read back.
        PermissionResultHandler.getDataStore(repo.context).edit(KeyedRequest(ExtraPrefKeys.LOGO_SIZE, logoSize, null) as suspend (MutablePreferences) -> Unit)
    }
}
