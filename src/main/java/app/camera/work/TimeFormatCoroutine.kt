package app.camera.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.SaveTimeFormat

/** Stores the date and time pattern picked for the time stamp, read back by timestampFormat. */
class TimeFormatCoroutine(
    private val viewModel: LocationTextViewModel,
    private val timeFormat: String,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch it in: the arguments, then an unused continuation. */
    constructor(viewModel: LocationTextViewModel, timeFormat: String, completion: Continuation<*>?) : this(viewModel, timeFormat)

    /**
     * Launching from Java runs the same write as run; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = viewModel.locationRepository
        // The pattern is passed on as given, and run returns only after the edit has been applied.
        PermissionResultHandler.getDataStore(repo.context).edit(SaveTimeFormat(timeFormat, null) as suspend (MutablePreferences) -> Unit)
    }
}
