/*
 * Runs FlowCollectAction on Dispatchers.Main.immediate, so the handler receives values on the main
 * thread. The call suspends until the flow completes or is cancelled.
 */
package app.collect

import app.callbacks.CameraSettingsHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class WithContextCollectAction(
    private val flow: Flow<*>,
    private val handler: CameraSettingsHandler
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.Main.immediate) {
            val collect = FlowCollectAction(flow, handler)
            collect.invokeSuspend()
        }
    }
}
