package app.camera.work

import app.settings2.TimeFormat
import com.map.timestampcamera.pojo.StampBase
import com.map.timestampcamera.pojo.Stamp
import kotlinx.coroutines.flow.first
import java.util.Calendar

class TimeStampFormatter(
    private val calendar: Calendar,
    private val viewModel: StampViewModel
) {
    suspend fun run() {
        val timeMillis = calendar.timeInMillis
        // Suspends until the data store emits once; later format changes are not observed here.
        val format = viewModel.stampRepository.createDataStoreRequest().first()
        val formattedTime = TimeFormat.format(format, timeMillis)
        val updatedStamps = mutableListOf<StampBase>()
        // Only type-1 stamps get the new time text, and the result replaces the whole list with
        // the same order and size.
        viewModel.stamps.value?.forEach { idea ->
            if (idea.j() == 1) {
                updatedStamps.add(Stamp.l(idea as Stamp, 0, formattedTime, null, false, 0, 0, 262141))
            } else updatedStamps.add(idea)
        }
        viewModel.stamps.value = updatedStamps
    }
}
