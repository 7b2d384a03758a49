package host;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Collections;
import java.util.List;

/**
 * The phone's geocoder service (android.location.Geocoder's address look-up, a network service on
 * a phone), which cannot be had here: every point is at the address a run gives with setAddress,
 * none until then. Not in robolectric.properties: a test that needs it names it in its
 * {@code @Config(shadows = ...)}.
 */
@Implements(Geocoder.class)
public class ShadowGeocoderAddress {
    private static Address address;

    public static void setAddress(Address found) {
        address = found;
    }

    @Resetter
    public static void reset() {
        address = null;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // The arguments are ignored; Geocoder throws for latitudes outside -90..90.
        return address == null ? Collections.emptyList() : Collections.singletonList(address);
    }
}
