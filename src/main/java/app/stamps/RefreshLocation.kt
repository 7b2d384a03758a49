/*
 * Puts a location on the stamp. If none is stored, it asks the settings fragment for a fix and
 * hands the result to a callback; otherwise it applies the stored location at once. The wrapper
 * class always passes Unit as the extra argument.
 */
package app.stamps

import app.stamps.LocationStampCallback as LocationUpdateCallback

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.camera.SettingsFragment
import com.map.timestampcamera.customview.StampLayout

internal suspend fun refreshLocation(stampLayout: StampLayout, obj: Any) {
    val locationText = stampLayout.stampSettingVM.locationRepository.getLocationText()
    // Only an exact 0.0, 0.0 pair counts as missing, so a point with just one zero coordinate is
    // applied as stored.
    if (locationText.latitude == 0.0 && locationText.longitude == 0.0) {
        val helper = stampLayout.locationRequestHelper
        if (helper != null) {
            (helper as SettingsFragment).requestLocation(
                LocationUpdateCallback(stampLayout, locationText, obj)
            )
        }
    } else {
        StampLayout.applyLocation(stampLayout, locationText, obj)
    }
}

/** refreshLocation in the form StampClickListener launches it: the panel, then an unused continuation. */
class RefreshLocation(private val stampLayout: StampLayout, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshLocation(stampLayout, Unit)
}
