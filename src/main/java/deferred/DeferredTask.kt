package deferred

import androidx.lifecycle.lifecycleScope
import app.callbacks.cameraStateSync
import callbacks.ListenerEntry
import com.map.timestampcamera.activities.MainActivity
import com.otaliastudios.cameraview.CameraOptions
import kotlinx.coroutines.launch

/**
 * Work posted once a camera has opened; [kind] 4 is the camera screen's (BackgroundTaskRunnable
 * case 11, for [entry] with these [options]): the opened camera's photo sizes and ratios are stored
 * for its facing (cameraStateSync), the lists the settings screen offers.
 */
class DeferredTask(val activity: MainActivity, options: CameraOptions, entry: ListenerEntry, kind: Int) : Runnable {
    /**
     * Options, entry and kind are not kept. Each run launches a new sync on the activity's
     * lifecycle scope, which is cancelled when the activity is destroyed.
     */
    override fun run() {
        activity.lifecycleScope.launch { cameraStateSync(activity) }
    }
}
