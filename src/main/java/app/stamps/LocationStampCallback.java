/*
 * Receives a Location that may be null, copies its coordinates into a LocationText, and hands that
 * text with the done callback to StampLayout.applyLocation.
 */
package app.stamps;

import android.location.Location;

import com.map.timestampcamera.customview.StampLayout;
import com.map.timestampcamera.pojo.LocationText;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationStampCallback implements Function1 {
    public final LocationText locationText;
    /**
     * Kept as Object and passed through to applyLocation untouched.
     */
    public final Object onDone;
    public final StampLayout stampLayout;

    public LocationStampCallback(StampLayout stampLayout, LocationText locationText, Object doneCallback) {
        this.locationText = locationText;
        this.onDone = doneCallback;
        this.stampLayout = stampLayout;
    }

    // A missing location is stamped as 0.0, 0.0.
    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        this.locationText.setLatitude(location != null ? location.getLatitude() : 0.0d);
        this.locationText.setLongitude(location != null ? location.getLongitude() : 0.0d);
        // Called only after both setters, so the text passed already carries the new coordinates.
        StampLayout.applyLocation(this.stampLayout, this.locationText, this.onDone);
        return Unit.INSTANCE;
    }
}
