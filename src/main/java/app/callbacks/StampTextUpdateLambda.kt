/*
 * Puts the format_display string into the stamp date indicator, with the storage path from a new
 * SettingsRepository over the application context inserted into it.
 */
package app.callbacks

import app.ui.ActivityBinding
import app.settings.SettingsRepository
import com.map.timestampcamera.R
import com.map.timestampcamera.activities.AddStampActivity

class StampTextUpdateLambda(
    private val activity: AddStampActivity,
    private val binding: ActivityBinding
) {
    suspend operator fun invoke() {
        binding.stampDateIndicator.setText(
            activity.getString(
                R.string.format_display,
                SettingsRepository(activity.applicationContext).getStoragePath()
            )
        )
    }
}
