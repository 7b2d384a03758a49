/*
 * Stand-in for Play services' location settings check (see LocationServices): it succeeds when a
 * location provider of LocationManager is on, and fails otherwise (Play services would then offer the
 * user to turn the location on, which this host can't do).
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final LocationManager manager;

    SettingsClient(Activity activity) {
        manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The request is ignored here; Play services checks the settings it asks for.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        // 6 is Play services' RESOLUTION_REQUIRED status code.
        return Tasks.forException(new ApiException(new Status(6)));
    }
}
