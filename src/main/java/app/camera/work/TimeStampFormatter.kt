/*
 * Formats the calendar's time with the stored timestamp format, then republishes the stamp list
 * with each type-1 stamp's text replaced and every other stamp kept in order.
 */
package app.camera.work

import app.settings.DateFormatter
import com.map.timestampcamera.pojo.Stamp
import com.map.timestampcamera.pojo.StampBase
import kotlinx.coroutines.flow.first
import java.util.Calendar

class TimeStampFormatter(
    private val calendar: Calendar,
    private val viewModel: StampViewModel
) {
    suspend fun run() {
        val timeMillis = calendar.timeInMillis
        // first() suspends until the format flow emits its first value.
        val format = viewModel.stampRepository.timestampFormat().first()
        val formattedTime = DateFormatter.formatDate(format, timeMillis)
        val updatedStamps = mutableListOf<StampBase>()
        viewModel.stamps.value?.forEach { idea ->
            if (idea.type == 1) {
                updatedStamps.add((idea as Stamp).withText(formattedTime))
            } else updatedStamps.add(idea)
        }
        // If the list was null, an empty list is stored here.
        viewModel.stamps.value = updatedStamps
    }
}
