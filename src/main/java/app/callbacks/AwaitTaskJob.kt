/*
 * Asks the activity's settings repository to update its settings whenever invoked.
 */
package app.callbacks

import com.map.timestampcamera.activities.MainActivity

class AwaitTaskJob(private val activity: MainActivity) {

    suspend operator fun invoke() {
        activity.settingsRepository.updateSettings()
    }
}
