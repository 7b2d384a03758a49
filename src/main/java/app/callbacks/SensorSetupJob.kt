/*
 * Registers the activity's orientation listener for accelerometer and magnetometer updates when
 * the sensor is available. It then sets camera shutter sounds from settings. Finally, it keeps the
 * activity's timestamp format in step with the stored date order.
 */
package app.callbacks

import android.hardware.SensorManager
import app.callbacks.DateOrder as TimeStampFormatter
import com.map.timestampcamera.activities.MainActivity
import kotlinx.coroutines.flow.first

class SensorSetupJob(private val activity: MainActivity) {
    suspend operator fun invoke() {

        // Both sensors share one listener at game rate. Nothing is registered when the repository
        // reports the sensor unavailable.
        if (activity.stampViewModel.stampRepository.isSensorAvailable()) {
            val orientationListener = activity.orientationListener
            val sensorManager = orientationListener.sensorManager
            sensorManager.registerListener(
                orientationListener,
                orientationListener.accelerometer,
                SensorManager.SENSOR_DELAY_GAME
            )
            sensorManager.registerListener(
                orientationListener,
                orientationListener.magnetometer,
                SensorManager.SENSOR_DELAY_GAME
            )
        }

        activity.binding.cameraView.playSounds =
            activity.pictureSizeViewModel.settingsRepository.isCameraSoundEnabled()

        // collect suspends for as long as the settings flow stays active, so this job does not
        // return before the flow completes.
        activity.stampViewModel.stampRepository.observeSettings().collect { settings ->

            if (settings.dateTimeFormatFlow.first() == 0)
                // A stored value of 0 selects day-first dates, and any other value selects
                // month-first.
                activity.timeStampFormat.value = TimeStampFormatter(date = "dd-MM-yyyy")
            else
                activity.timeStampFormat.value = TimeStampFormatter(date = "MM-dd-yyyy")
        }
    }
}
