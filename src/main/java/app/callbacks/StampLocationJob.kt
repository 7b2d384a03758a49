package app.callbacks

import com.map.timestampcamera.activities.AddStampActivity
import com.map.timestampcamera.pojo.LocationText
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * StampLoadTask's job for a photo that carries its own location: the location stamps take the
 * photo's place (LocationStampLambda, with [AddStampActivity.currentUserLocation] set from the
 * photo's EXIF coordinates).
 */
class StampLocationJob(
    private val locationText: LocationText?,
    private val activity: AddStampActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The photo's own location counts as the fix, so redrawing the stamps does not start this again.
        activity.locationReceived = true
        // Runs after the flag is set, so anything LocationStampLambda starts already sees the
        // location as received.
        LocationStampLambda(locationText, activity)()
    }
}
