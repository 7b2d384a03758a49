package app.camera.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.ExtraPrefKeys
import app.settings.KeyedRequest

/** Stores the signature (custom text) stamp's text, read back by getSignatureText. */
class StringRequestCoroutine(
    private val viewModel: LocationTextViewModel,
    private val text: String,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch it in: the arguments, then an unused continuation. */
    constructor(viewModel: LocationTextViewModel, text: String, completion: Continuation<*>?) : this(viewModel, text)

    /**
     * Launching from Java runs the same write as run; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = viewModel.locationRepository
        // The text is stored under ExtraPrefKeys.SIGNATURE, and run returns only after the edit
        // has been applied.
        PermissionResultHandler.getDataStore(repo.context).edit(KeyedRequest(ExtraPrefKeys.SIGNATURE, text, null) as suspend (MutablePreferences) -> Unit)
    }
}
