/*
 * Shows both side panels when the snapshot option is enabled and removes them from layout with
 * GONE otherwise, so the two panels always share one visibility.
 */
package app.callbacks

import android.view.View
import com.map.timestampcamera.activities.MainActivity

class ToggleViewsVisibilityJob(private val activity: MainActivity) {

    suspend operator fun invoke() {

        if (activity.pictureSizeViewModel.settingsRepository.isSnapShotOptionEnabled()) {
            activity.binding.leftPanel.visibility = View.VISIBLE
            activity.binding.rightPanel.visibility = View.VISIBLE
        } else {
            activity.binding.leftPanel.visibility = View.GONE
            activity.binding.rightPanel.visibility = View.GONE
        }
    }
}
