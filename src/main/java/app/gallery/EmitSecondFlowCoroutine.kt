/*
 * Coroutine body that emits the given SelectionEvent to the view model's deleteRequests flow and
 * can suspend until emit returns.
 */
package app.gallery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EmitSecondFlowCoroutine(private val viewModel: ImageViewModel,
    private val flow: SelectionEvent, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteRequests.emit(flow)
    }
}
