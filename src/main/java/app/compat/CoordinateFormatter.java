package app.compat;

import android.location.Location;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Every format except an unknown type falls back to formatDecimal when its conversion throws.
 */
public abstract class CoordinateFormatter {
    /**
     * Formats the given coordinates according to the specified format type.
     *
     * @param latitude     Latitude in decimal degrees (WGS84)
     * @param longitude    Longitude in decimal degrees (WGS84)
     * @param formatType   One of: 1=Decimal(7dp), 2=DMS(Seconds), 3=DM(Minutes), 4=Traditional Decimal(S/N), 5=UTM
     * @return             A formatted string, the decimal form if conversion fails, or an empty string for an unknown type
     */
    public static String formatCoordinate(double latitude, double longitude, int formatType) {
        // An unknown type yields "" rather than the decimal fallback.
        return switch (formatType) {
            case 1 -> formatDecimal(latitude, longitude);
            case 2 -> formatDMS(latitude, longitude);
            case 3 -> formatDM(latitude, longitude);
            case 4 -> formatTraditionalDecimal(latitude, longitude);
            case 5 -> formatUTM(latitude, longitude);
            default -> ""; // Invalid type
        };
    }

    /**
     * Standard decimal format with 7 decimal places.
     */
    public static String formatDecimal(double latitude, double longitude) {
        // Uses the default locale, so the decimal separator can be a comma. Two spaces separate
        // the values, e.g. "48.8583701  2.2944813".
        return String.format("%.7f", latitude) + "  " + String.format("%.7f", longitude);
    }

    /**
     * Converts to DMS (Degrees, Minutes, Seconds) format.
     */
    private static String formatDMS(double latitude, double longitude) {
        try {
            // The sign is dropped here and carried only by the hemisphere letter. 48.8583701
            // splits into 48, 51 and about 30.132 seconds.
            String latDMS = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS);
            List<String> latParts = StringsKt.split(latDMS, new String[]{":"}, false, 0);
            String lonDMS = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS);
            List<String> lonParts = StringsKt.split(lonDMS, new String[]{":"}, false, 0);

            // Zero counts as north and east.
            String latDirection = latitude < 0 ? "S" : "N";
            String lonDirection = longitude < 0 ? "W" : "E";

            return latParts.get(0) + "\u00b0" + latParts.get(1) + "'" + latParts.get(2) + "\"" + latDirection + " "
                    + lonParts.get(0) + "\u00b0" + lonParts.get(1) + "'" + lonParts.get(2) + "\"" + lonDirection;
        } catch (Exception e) {
            // Any exception, including a split that yields too few parts, ends up here.
            return formatDecimal(latitude, longitude); // Fallback
        }
    }

    /**
     * Converts to DM (Degrees, Decimal Minutes) format.
     */
    private static String formatDM(double latitude, double longitude) {
        try {
            // The sign is dropped and shown only as a letter. 48.8583701 splits into 48 and about
            // 51.50221 minutes.
            String latDM = Location.convert(Math.abs(latitude), Location.FORMAT_MINUTES);
            List<String> latParts = StringsKt.split(latDM, new String[]{":"}, false, 0);
            String lonDM = Location.convert(Math.abs(longitude), Location.FORMAT_MINUTES);
            List<String> lonParts = StringsKt.split(lonDM, new String[]{":"}, false, 0);

            String latDirection = latitude < 0 ? "S" : "N";
            String lonDirection = longitude < 0 ? "W" : "E";

            return latParts.get(0) + "\u00b0" + latParts.get(1) + "\'" + latDirection + " "
                    + lonParts.get(0) + "\u00b0" + lonParts.get(1) + "\'" + lonDirection;
        } catch (Exception e) {
            return formatDecimal(latitude, longitude); // Fallback
        }
    }

    /**
     * Decimal format with N/S and E/W.
     */
    private static String formatTraditionalDecimal(double latitude, double longitude) {
        try {
            // Example: -33.8688 gives "33.8688000S".
            String latDecimal = String.format("%.7f", Math.abs(latitude));
            String lonDecimal = String.format("%.7f", Math.abs(longitude));

            String latDirection = latitude < 0 ? "S" : "N";
            String lonDirection = longitude < 0 ? "W" : "E";

            return latDecimal + latDirection + " " + lonDecimal + lonDirection;
        } catch (Exception e) {
            return formatDecimal(latitude, longitude); // Fallback
        }
    }

    /**
     * Result container for UTM coordinates.
     */
    private static class UTMResult {
        /**
         * Fields are mutable and only filled by convertToUTM.
         */
        int zoneNumber;
        char zoneLetter;
        double easting;
        double northing;

        UTMResult(int zoneNumber, char zoneLetter, double easting, double northing) {
            this.zoneNumber = zoneNumber;
            this.zoneLetter = zoneLetter;
            this.easting = easting;
            this.northing = northing;
        }
    }

    /**
     * Full UTM conversion using WGS84.
     */
    private static String formatUTM(double latitude, double longitude) {
        try {
            UTMResult utm = convertToUTM(latitude, longitude);
            // The zone is zero-padded to two digits, e.g. zone 5 at latitude 48.86 prints "05U".
            return String.format("%02d%s %.3f %.3f", utm.zoneNumber, utm.zoneLetter, utm.easting, utm.northing);
        } catch (Exception e) {
            // Reached when the latitude is outside -80 to 84, because getUTMZoneLetter throws.
            return formatDecimal(latitude, longitude); // Fallback
        }
    }

    /**
     * Converts latitude/longitude to UTM using WGS84 formulas.
     */
    private static UTMResult convertToUTM(double latitude, double longitude) {
        final double a = 6378137.0; // WGS84 equatorial radius in meters
        final double f = 1 / 298.257223563; // WGS84 flattening
        final double k0 = 0.9996; // Scale factor

        double latRad = Math.toRadians(latitude);
        double lonRad = Math.toRadians(longitude);

        // This comes to about 0.00669438 for WGS84.
        double eSq = f * (2 - f); // Eccentricity squared
        double ePrimeSq = eSq / (1 - eSq); // Second eccentricity squared

        // Zones are 6 degrees wide starting at -180. Longitude 2.2945 gives (182.2945 / 6) = 30,
        // plus 1, which is zone 31.
        int zoneNumber = (int) ((longitude + 180) / 6) + 1; // Calculate zone number
        // Zone 31 gives 30 * 6 - 180 + 3 = 3 degrees.
        double lonOrigin = (zoneNumber - 1) * 6 - 180 + 3; // Central meridian of the zone
        double lonOriginRad = Math.toRadians(lonOrigin);

        double N = a / Math.sqrt(1 - eSq * Math.pow(Math.sin(latRad), 2));
        double T = Math.pow(Math.tan(latRad), 2);
        double C = ePrimeSq * Math.pow(Math.cos(latRad), 2);
        double A = Math.cos(latRad) * (lonRad - lonOriginRad);

        // M is the meridian arc length from the equator to latRad, as a series in eSq.
        double M = a * ((1 - eSq / 4 - 3 * eSq * eSq / 64 - 5 * eSq * eSq * eSq / 256) * latRad
                        - (3 * eSq / 8 + 3 * eSq * eSq / 32 + 45 * eSq * eSq * eSq / 1024) * Math.sin(2 * latRad)
                        + (15 * eSq * eSq / 256 + 45 * eSq * eSq * eSq / 1024) * Math.sin(4 * latRad)
                        - (35 * eSq * eSq * eSq / 3072) * Math.sin(6 * latRad));

        // The 500000 m false easting keeps points west of the central meridian positive.
        double easting = k0 * N * (A + (1 - T + C) * Math.pow(A, 3) / 6
                                   + (5 - 18 * T + T * T + 72 * C - 58 * ePrimeSq) * Math.pow(A, 5) / 120)
                         + 500000.0;

        double northing = k0 * (M + N * Math.tan(latRad) * (Math.pow(A, 2) / 2
                                                            + (5 - T + 9 * C + 4 * C * C) * Math.pow(A, 4) / 24
                                                            + (61 - 58 * T + T * T + 600 * C - 330 * ePrimeSq) * Math.pow(A, 6) / 720));

        // The 10000000 m false northing keeps southern-hemisphere northings positive.
        if (latitude < 0) northing += 10000000.0;

        // This is computed last, so an out-of-range latitude throws only after the math has run.
        char zoneLetter = getUTMZoneLetter(latitude);
        return new UTMResult(zoneNumber, zoneLetter, easting, northing);
    }

    /**
     * Returns the UTM zone letter based on latitude.
     */
    private static char getUTMZoneLetter(double latitude) {
        final String letters = "CDEFGHJKLMNPQRSTUVWX";
        // The negated form also rejects NaN, since every comparison with NaN is false.
        if (!(latitude >= -80 && latitude <= 84)) {
            throw new IllegalArgumentException("Latitude out of UTM supported range (-80 to 84\u00b0)");
        }
        // The last band also covers 80 to 84 degrees
        int index = Math.min((int) ((latitude + 80) / 8), letters.length() - 1);
        return letters.charAt(index);
    }

}
