/* Stand-in for Play services' location settings response (see LocationServices). */
package com.google.android.gms.location;

public final class LocationSettingsResponse {
}
