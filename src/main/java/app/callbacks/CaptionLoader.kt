/*
 * Suspends until the repository's caption flow emits a value, then stores that first caption on
 * the activity.
 */
package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import kotlinx.coroutines.flow.first

suspend fun captionLoader(activity: MainActivity) {
    val caption = activity.stampViewModel().stampRepository.captionFlow()

    activity.caption = caption.first()

}
