package app.camera.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdatePairCoroutine(
    private val viewModel: LocationTextViewModel,
    private val x: Int,
    private val y: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch it in: the arguments, then an unused continuation. */
    constructor(viewModel: LocationTextViewModel, x: Int, y: Int, completion: Continuation<*>?) : this(viewModel, x, y)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Stores both numbers together in one repository call.
        viewModel.locationRepository.saveFontStyle(x, y)
    }
}
