/*
 * Collects every value the flow emits and hands each one, in order, to the handler.
 */
package app.collect

import app.callbacks.CameraSettingsHandler
import kotlinx.coroutines.flow.Flow

class FlowCollectAction(
    private val flow: Flow<*>,
    private val handler: CameraSettingsHandler
) {
    suspend fun invokeSuspend() {
        flow.collect { value -> handler.invoke(value) }
    }
}
