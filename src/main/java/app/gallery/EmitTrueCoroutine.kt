/*
 * Coroutine body that emits true to the view model's refreshRequests flow; the emit call can
 * suspend.
 */
package app.gallery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EmitTrueCoroutine(private val viewModel: ImageViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshRequests.emit(true)
    }
}
