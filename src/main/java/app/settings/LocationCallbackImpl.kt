package app.settings

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * The location updates' callback of a [LocationHelper]: the newest location of each result goes
 * to the helper's listener; a request that is not repeated on start stops after its first result.
 */
class LocationCallbackImpl(private val helper: LocationHelper) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        // A result with no last location is skipped, and a null listener drops it.
        result.lastLocation?.let { helper.locationListener?.invoke(it) }
        // Removal happens even when nothing was delivered, so a one-shot request can end empty.
        if (!helper.requestedFromStart) {
            helper.locationClient.removeLocationUpdates(this)
        }
    }
}
