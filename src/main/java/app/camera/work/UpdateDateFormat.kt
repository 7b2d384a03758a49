package app.camera.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a date format built in the custom format dialog as the time stamp's pattern;
 * ClearStampCache adds the same pattern to the saved list.
 */
class UpdateDateFormat(
    private val viewModel: LocationTextViewModel,
    private val dateFormat: String,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch it in: the arguments, then an unused continuation. */
    constructor(viewModel: LocationTextViewModel, dateFormat: String, completion: Continuation<*>?) : this(viewModel, dateFormat)

    /**
     * Launching from Java runs the same write as run; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Delegating keeps a single write path, so a custom format lands under the same key as a
        // picked one.
        TimeFormatCoroutine(viewModel, dateFormat).run()
    }
}
