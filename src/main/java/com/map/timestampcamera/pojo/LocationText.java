package com.map.timestampcamera.pojo;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import app.compat.CoordinateFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the location stamps show, stored as Gson JSON. With the current location, the address
 * (its four parts chosen: street, city, country, state) is looked up from the latitude and
 * longitude; otherwise the typed custom address is shown. The coordinates stamp shows the
 * latitude and longitude in {@link #format} (CoordinateFormatter: 0 none, 1 decimal, 2 DMS, 3 DM,
 * 4 decimal with N/S/E/W, 5 UTM). A Java bean, as the Kotlin callers use its accessors by name.
 */
public class LocationText {
    /**
     * Gson builds the object with the no-argument constructor, so a field missing from stored JSON
     * keeps the initial value set here. Renaming a field loses its stored value.
     */
    private double latitude;
    private double longitude;
    private String address = "";
    private String customText = "";
    private boolean useCurrentLocation = true;
    private boolean firstPartEnabled = true;
    private boolean secondPartEnabled = true;
    private boolean thirdPartEnabled = true;
    private boolean fourthPartEnabled = true;
    /**
     * 0 by default: no coordinates shown.
     */
    private int format;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomText() {
        return customText;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }

    public boolean isUseCurrentLocation() {
        return useCurrentLocation;
    }

    public void setUseCurrentLocation(boolean useCurrentLocation) {
        this.useCurrentLocation = useCurrentLocation;
    }

    public boolean isFirstPartEnabled() {
        return firstPartEnabled;
    }

    public void setFirstPartEnabled(boolean enabled) {
        this.firstPartEnabled = enabled;
    }

    public boolean isSecondPartEnabled() {
        return secondPartEnabled;
    }

    public void setSecondPartEnabled(boolean enabled) {
        this.secondPartEnabled = enabled;
    }

    public boolean isThirdPartEnabled() {
        return thirdPartEnabled;
    }

    public void setThirdPartEnabled(boolean enabled) {
        this.thirdPartEnabled = enabled;
    }

    public boolean isFourthPartEnabled() {
        return fourthPartEnabled;
    }

    public void setFourthPartEnabled(boolean enabled) {
        this.fourthPartEnabled = enabled;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    /**
     * Looks up the address at the given point and joins its enabled parts with ", ". Gives "" when
     * no part is enabled, nothing is found or the lookup fails (no network, no geocoder).
     */
    public String fetchAddress(Context context, double latitude, double longitude) {
        try {
            // At most one result. getFromLocation blocks on the lookup, so this belongs off the
            // main thread.
            List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (found == null || found.isEmpty()) {
                return "";
            }
            Address a = found.get(0);
            // The feature name when there is no thoroughfare; else the number before the
            // thoroughfare, for example 12 and X give "12 X".
            String street = a.getThoroughfare() == null ? a.getFeatureName()
                    : a.getSubThoroughfare() == null ? a.getThoroughfare()
                    : a.getSubThoroughfare() + " " + a.getThoroughfare();
            List<String> parts = new ArrayList<>();
            if (firstPartEnabled) parts.add(street);
            if (secondPartEnabled) parts.add(a.getLocality());
            // The joined order is street, city, state, country, so the fourth part (state) comes
            // before the third (country).
            if (fourthPartEnabled) parts.add(a.getAdminArea());
            if (thirdPartEnabled) parts.add(a.getCountryName());
            StringBuilder text = new StringBuilder();
            for (String part : parts) {
                // Null or empty parts are skipped so no ", ," appears. For example, a null street,
                // city A and country B give "A, B".
                if (part == null || part.isEmpty()) continue;
                if (text.length() > 0) text.append(", ");
                text.append(part);
            }
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The text the location stamp shows (buildText), as the stamp panels ask for it. */
    public String getDisplayText(Context context) {
        // context is not used; the text comes from the stored fields.
        return buildText();
    }

    /** The coordinates text (buildSecondaryText), as the location stamp's panel shows it. */
    public CharSequence formatText(Context context) {
        return buildSecondaryText();
    }

    /** The location text dialog's names: the four address parts ticked, the address looked up, the typed one. */
    public void setFirstOptionChecked(boolean enabled) {
        setFirstPartEnabled(enabled);
    }

    public void setSecondOptionChecked(boolean enabled) {
        setSecondPartEnabled(enabled);
    }

    public void setThirdOptionChecked(boolean enabled) {
        setThirdPartEnabled(enabled);
    }

    public void setFourthOptionChecked(boolean enabled) {
        setFourthPartEnabled(enabled);
    }

    public void setLocationAddress(String address) {
        setAddress(address);
    }

    public void setCustomAddress(String text) {
        setCustomText(text);
    }

    /** The typed address the dialog looks up. */
    public String getAddressText() {
        // A null from stored JSON reads as "".
        return customText == null ? "" : customText;
    }

    /** Whether the first choice (the current location) is picked. */
    public boolean isFirstOptionSelected() {
        return useCurrentLocation;
    }

    /** Whether the stamp shows the current location (useCurrentLocation), as the stamp panels ask. */
    public boolean isAutoLocation() {
        return useCurrentLocation;
    }

    /** The text of the location stamp (type 3): the looked-up address or the custom address. */
    public String buildText() {
        // With the current location the looked-up address shows, even while it is still empty. The
        // typed text is used only for the custom choice.
        String text = useCurrentLocation ? address : customText;
        return text == null ? "" : text;
    }

    /** The text of the coordinates stamp (type 5): the coordinates in {@link #format}. */
    public String buildSecondaryText() {
        // Both coordinates are 0.0 until set.
        return CoordinateFormatter.formatCoordinate(latitude, longitude, format);
    }
}
