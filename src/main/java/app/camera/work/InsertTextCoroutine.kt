package app.camera.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.SaveCompassStampSize

class InsertTextCoroutine(
    private val viewModel: LocationTextViewModel,
    private val text: String,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch it in: the arguments, then an unused continuation. */
    constructor(viewModel: LocationTextViewModel, text: String, completion: Continuation<*>?) : this(viewModel, text)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = viewModel.locationRepository
        // The save goes to the store of the repository's context; the store performs the write on
        // its own dispatcher.
        PermissionResultHandler.getDataStore(repo.context).edit(SaveCompassStampSize(text, null) as suspend (MutablePreferences) -> Unit)
    }
}
