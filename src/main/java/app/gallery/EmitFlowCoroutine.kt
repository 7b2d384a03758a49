package app.gallery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EmitFlowCoroutine(private val viewModel: ImageViewModel,
    private val source: GalleryEvent, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the gallery event to screenEventRequests collectors. The emit call can suspend.
        viewModel.screenEventRequests.emit(source)
    }
}
