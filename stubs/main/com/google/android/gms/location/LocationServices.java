/*
 * Stand-in for Google Play services' location API (a host service that can't be had here): the
 * members the app calls, handing on to android.location.LocationManager, which a run feeds with a
 * location.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public final class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
