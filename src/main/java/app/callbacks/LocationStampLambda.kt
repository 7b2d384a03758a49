/*
 * Refreshes location stamps once the user's location is known. It looks up an address text and
 * passes it to the view model when it differs from the drawn text, then turns on edit mode and
 * rebuilds the stamp list with the new coordinates. currentUserLocation must be set before invoke,
 * because every read of it uses !! and throws when it is null.
 */
package app.callbacks

import com.map.timestampcamera.activities.AddStampActivity
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.Stamp
import com.map.timestampcamera.pojo.StampBase

class LocationStampLambda(
    private val locationText: LocationText?,
    private val activity: AddStampActivity
) {

    suspend operator fun invoke() {

        // With no LocationText the address lookup is skipped, so the view model is not told of any
        // change.
        val locationFormat: String? = if (locationText == null) {
            null
        } else {
            (locationText.fetchAddress(
                activity,
                activity.currentUserLocation!!.latitude,
                activity.currentUserLocation!!.longitude
            ))
        }

        // Skipping text that equals the layout's current location text avoids re-sending an
        // address already shown.
        if (locationFormat != null && locationFormat.isNotEmpty() && !locationFormat.equals(
                activity.binding.stampDrawLayout.getLocationStampText()
            )
        ) {
            activity.viewModel.onLocationChanged(
                locationFormat
            )
        }

        activity.isEditMode = true
        val viewModel = activity.viewModel
        val lat = activity.currentUserLocation!!.latitude
        val long = activity.currentUserLocation!!.longitude

        val updatedStamps = ArrayList<StampBase>()

        // When stamps.value is null the loop does nothing, and the list is then replaced with an
        // empty one.
        viewModel.stamps.value?.forEach { stamp ->
            when (stamp.type) {
                5 -> {
                    val stampModel = stamp as Stamp

                    // a stamp of this type without a location is carried over unchanged
                    stampModel.locationText
                        ?.let { location ->
                            location.setLatitude(lat)
                            location.setLongitude(long)
                            updatedStamps.add(stampModel.withText(location.buildSecondaryText(), location))
                        }
                        ?: updatedStamps.add(stampModel)
                }

                else -> updatedStamps.add(stamp)
            }
        }

        viewModel.stamps.value = updatedStamps
    }
}
