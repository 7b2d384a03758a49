package app.camera.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ClearStampCache(
    private val repository: LocationTextViewModel,
    private val key: String
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch it in: the arguments, then an unused continuation. */
    constructor(repository: LocationTextViewModel, key: String, completion: Continuation<*>?) : this(repository, key)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Works on the single entry identified by key.
     */
    suspend fun run() {
        repository.locationRepository.appendJsonEntry(key)
    }
}
