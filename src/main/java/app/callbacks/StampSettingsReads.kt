package app.callbacks

import app.settings.StampPreferences
import com.map.timestampcamera.activities.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** The orientation sensors are needed only for the compass stamp. */
suspend fun StampPreferences.isSensorAvailable(): Boolean = isCompassStampEnabled()

/** The order of day and month in the camera screen's date: "dd-MM-yyyy" or "MM-dd-yyyy". */
data class DateOrder(val date: String)

/** One emission of the stamp settings the camera screen follows. */
class StampSettings(val dateTimeFormatFlow: Flow<Int>)

/**
 * Emits on every change of the time stamp format; its dateTimeFormatFlow gives 0 when the day
 * comes before the month in the format (or there is no month), else 1.
 */
fun StampPreferences.observeSettings(): Flow<StampSettings> = timestampFormat().map { format ->
    val month = format.indexOf('M')
    // "dd-MM-yyyy" has M at 3 and d at 0, giving 0. "MM-dd-yyyy" has M at 0 and d at 3, giving 1.
    // With an M but no d, indexOf('d') is -1, so the result is 0.
    StampSettings(flowOf(if (month >= 0 && month < format.indexOf('d')) 1 else 0))
}

/** Loads the time stamp's date pattern into [MainActivity.dateFormat] for the clock (StampLoadTask kind 1 runs it). */
class DateFormatLoader(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty pattern becomes null. first() reads once, so later format changes do not reach
        // dateFormat here.
        activity.dateFormat = activity.stampViewModel.stampRepository.timestampFormat().first().ifEmpty { null }
    }
}
