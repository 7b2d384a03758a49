package app.callbacks

import com.map.timestampcamera.activities.AddStampActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * StampButtonClickListener's other kinds: saves once the photo's stamps are drawn (the photo's
 * area measured and its stamps loaded), waiting for them while the photo still loads.
 */
class AddStampWaiter(private val activity: AddStampActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.stampViewModel
        // Polls every 100 ms until both the measured area and the loaded stamps exist. If either
        // is never set, this loops until the scope is cancelled.
        while (viewModel.dimension == null || viewModel.stamps.value == null) delay(100)
        activity.handleAction(5)
    }
}
