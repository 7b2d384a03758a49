/*
 * Collects the flow into the handler while the activity is at least CREATED, and delivers the
 * values on the main thread. The block is cancelled when the lifecycle drops below that state.
 */
package app.collect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.map.timestampcamera.activities.MainActivity
import app.callbacks.CameraSettingsHandler
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleAction(
    private val activity: MainActivity,
    private val flow: Flow<*>,
    private val handler: CameraSettingsHandler
) {
    suspend fun invokeSuspend() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val with = WithContextCollectAction(flow, handler)
            with.invokeSuspend()
        }
    }
}
