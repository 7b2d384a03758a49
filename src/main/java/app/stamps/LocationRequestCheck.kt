/*
 * Requests a new location fix only when the caller forces relocation and the stored text is in
 * automatic mode; otherwise it does nothing. Before the request it may warn about a missing
 * network through a MessageDialog, but the warning does not stop the request. The wrapper class
 * passes the flag through unchanged.
 */
package app.stamps

import app.stamps.DialogConfig as DialogBuilder
import app.stamps.LocationUpdateHandler as LocationResultCallback

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.net.ConnectivityManager
import app.actions.DialogAction
import app.camera.SettingsFragment
import com.map.timestampcamera.R
import com.map.timestampcamera.customview.StampLayout

internal suspend fun locationRequestCheck(stampLayout: StampLayout, forceRelocation: Boolean) {
    val locationText = stampLayout.stampSettingVM.locationRepository.getLocationText()

    // Both conditions are needed, so a forced call on a manually set location leaves everything as
    // it is.
    if (forceRelocation && locationText.isAutoLocation) {

        if (!stampLayout.requestPending) {
            val locationRequestHelper = stampLayout.locationRequestHelper
            if (locationRequestHelper != null) {
                val fragment = locationRequestHelper as SettingsFragment

                val cnn = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val net = cnn.activeNetworkInfo
                // A null activeNetworkInfo counts as offline, the same as a network that exists
                // but is not connected.
                if (net == null || !net.isConnected) {
                    val message = fragment.getString(R.string.txt_no_internet)
                    val dialogBuilder = DialogBuilder().apply {
                        // The empty title makes MessageDialog hide its title row, and the no and
                        // yes strings fill the primary and secondary buttons.
                        title = ""; this.message = message; primaryButtonText = R.string.b_no; secondaryButtonText = R.string.b_yes
                        action = DialogAction(3, fragment)
                    }
                    MessageDialog(fragment.requireContext(), dialogBuilder).show()
                }
            }
        }
        // The flag is cleared on every forced call, so a pending flag suppresses the offline
        // warning for one call only.
        stampLayout.requestPending = false
        val helper = stampLayout.locationRequestHelper
        if (helper != null) {
            (helper as SettingsFragment).requestLocation(
                LocationResultCallback(stampLayout, locationText)
            )
        }
    }
}

/** locationRequestCheck in the form StampClickListener launches it: the panel and whether it was just switched on, then an unused continuation. */
class LocationRequestCheck(private val stampLayout: StampLayout, private val forceRelocation: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = locationRequestCheck(stampLayout, forceRelocation)
}
