/*
 * Gets the device location for an activity or a settings fragment. A request first checks the two
 * location permissions and asks for them if neither is granted, showing a rationale dialog first
 * when the system says one is due. Otherwise it makes sure a location provider is on and then
 * starts fused updates that reach locationListener. The helper observes the activity's lifecycle:
 * it drops updates on stop and restarts them on start only if the last request came from
 * requestLocation with fromStart true. Answers to the permission and settings prompts arrive under
 * the two request codes, and this class does not handle them itself.
 */
package app.settings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.WorkSource
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlin.math.max

class LocationHelper(private val activity: AppCompatActivity) : DefaultLifecycleObserver {
    /**
     * Set on every request and read by onStart. requestLocationPermission clears it, so updates
     * begun from a fragment are not restarted when the activity starts again.
     */
    internal var requestedFromStart: Boolean = false
    /**
     * Receives both the last known location and each later update, always on the main looper.
     */
    var locationListener: ((Location) -> Unit)? = null
    /** The stamp settings page's name for [locationListener] (SettingsFragment.setLocationInfo). */
    var callback: ((Location) -> Unit)?
        get() = locationListener
        set(value) { locationListener = value }
    internal val locationClient = LocationServices.getFusedLocationProviderClient(activity)
    /**
     * This one callback instance is used for both registering and removing updates, so
     * removeLocationUpdates can find what requestLocationUpdates added.
     */
    private val locationCallback = LocationCallbackImpl(this)

    init {
        // Registering here means that constructing the helper is enough for onStart and onStop to
        // fire, with no separate setup call.
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        // This repeats the whole permission and settings path, so a permission revoked while
        // stopped is asked for again rather than failing silently.
        if (requestedFromStart) {
            requestLocation(activity, true)
        }
    }

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {
        // Updates stop whenever the activity is no longer visible, whatever started them.
        locationClient.removeLocationUpdates(locationCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    fun isLocationEnabled(): Boolean {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Returns true if either the GPS or the network provider is on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun requestLocation(activity: Activity, fromStart: Boolean) {
        requestedFromStart = fromStart

        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Despite their names, both values are true when the permission is NOT granted.
        val fineLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        val coarseLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED

        // The request goes out only when both permissions are missing. If at least one is granted,
        // for example coarse only, control passes straight to the settings check.
        if (fineLocationPermission && coarseLocationPermission) {
            var showRationale = false
            // If either permission is due a rationale, showRationale is set.
            for (permission in locationPermissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    showRationale = true
                }
            }
            if (showRationale) {
                // The permission request then runs from the dialog's action, and return skips the
                // direct request below, so it is made only once.
                showRationaleDialog(activity, 2131886127, null, {
                    ActivityCompat.requestPermissions(activity, locationPermissions, LocationHelper.REQUEST_LOCATION_PERMISSIONS_CODE)
                })
                return
            }
            ActivityCompat.requestPermissions(activity, locationPermissions, LocationHelper.REQUEST_LOCATION_PERMISSIONS_CODE)
        }

        else {
            // Control reaches here with at least one permission granted.
            checkLocationSettings2()
        }
    }

    fun checkLocationSettings2() {
        // Runs immediately when a provider is already enabled. Otherwise it runs only after the
        // settings check succeeds; a failure the user can resolve shows the enable-location dialog.
        val onSuccessListener = Runnable { startLocationUpdates() }

        // Skips the Play services settings check whenever a provider is already on.
        if (isLocationEnabled()) {
            onSuccessListener.run()
            return
        }

        val locationRequest = createLocationRequest()
        // setAlwaysShow asks for the enable-location dialog to be shown whenever the settings
        // check can be resolved.
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()

        val task = LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
        task.addOnSuccessListener { onSuccessListener.run() }
        // A failure that is not a ResolvableApiException is dropped, so no updates start and the
        // listener gets nothing.
        task.addOnFailureListener { (it as? ResolvableApiException)?.startResolutionForResult(activity, REQUEST_LOCATION_SETTINGS_CODE) }
    }

    /**
     * Starts the updates once location is allowed and on: the last known location goes to the
     * listener at once, then one comes about every ten seconds (the callback is removed first so
     * it is never registered twice).
     */
    private fun startLocationUpdates() {
        locationClient.lastLocation.addOnSuccessListener { location -> location?.let { locationListener?.invoke(it) } }
        locationClient.removeLocationUpdates(locationCallback)
        locationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper())
    }

    companion object {
        const val REQUEST_LOCATION_PERMISSIONS_CODE: Int = 1001
        const val REQUEST_LOCATION_SETTINGS_CODE: Int = 1002

        /**
         * Builds a request with a 10000 ms interval. The minimum update interval is max(0, 10000)
         * = 10000 ms, so updates come no faster than the interval.
         */
        fun createLocationRequest(): LocationRequest {
            val interval: Long = 10000L
            return LocationRequest.Builder(100, interval).setMinUpdateIntervalMillis(max(0L,interval))
                .build()
        }

        @JvmStatic
        fun requestLocationPermission(helper: LocationHelper, callback: androidx.fragment.app.Fragment) {
            helper.requestedFromStart = false
            val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

            val fineLocationPermission = ContextCompat.checkSelfPermission(callback.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            val coarseLocationPermission = ContextCompat.checkSelfPermission(callback.requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED

            if (fineLocationPermission && coarseLocationPermission) {
                var showRationale = false
                for (permission in permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(callback.requireActivity(), permission)) {
                        showRationale = true
                    }
                }
                if (showRationale) {
                    showRationaleDialog(callback.requireActivity(), 2131886127, null, {
                        callback.requestPermissions(permissions, REQUEST_LOCATION_PERMISSIONS_CODE)
                    })
                    return
                }
                callback.requestPermissions(permissions, REQUEST_LOCATION_PERMISSIONS_CODE)
            }
            else {
                // The helper's own activity is used for the settings check, not the fragment's.
                helper.checkLocationSettings2()
            }
        }
    }
}
