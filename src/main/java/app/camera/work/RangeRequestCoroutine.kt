package app.camera.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the position (corner) picked for one stamp; savePosition writes the position key. */
class RangeRequestCoroutine(
    private val viewModel: LocationTextViewModel,
    private val stampId: Int,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch it in: the arguments, then an unused continuation. */
    constructor(viewModel: LocationTextViewModel, stampId: Int, position: Int, completion: Continuation<*>?) : this(viewModel, stampId, position)

    /**
     * The scope is unused, and the save runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // stampId and position are passed as given; neither is range-checked here.
        viewModel.locationRepository.savePosition(stampId, position)
    }
}
