/*
 * Turns a new location fix into a stored and displayed address. It looks up the address, writes
 * the coordinates and address into the given LocationText, saves it through the view model, then
 * updates the stamp. The wrapper class forwards its three values unchanged.
 */
package app.stamps

import android.location.Location
import com.map.timestampcamera.customview.StampLayout
import com.map.timestampcamera.pojo.LocationText

internal suspend fun updateLocationAddress(
    location: Location?,
    locationText: LocationText,
    stampLayout: StampLayout
) {

    // A null fix changes nothing: the stored text, the saved state and the stamp all stay as they
    // were.
    if (location == null) return

    val context = stampLayout.context
    val lat = location.latitude
    val lon = location.longitude
    val address = locationText.fetchAddress(context, lat, lon)

    locationText.latitude = location.latitude
    locationText.longitude = location.longitude
    locationText.address = address

    stampLayout.stampSettingVM.saveLocationText(locationText)

    stampLayout.updateAddress(address)
}

/** updateLocationAddress in the form LocationUpdateHandler launches it: the fix, the text, the panel, then an unused continuation. */
class UpdateLocationAddress(
    private val location: Location?,
    private val locationText: LocationText,
    private val stampLayout: StampLayout,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = updateLocationAddress(location, locationText, stampLayout)
}
