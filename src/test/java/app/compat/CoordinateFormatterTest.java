package app.compat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The five coordinate formats of the location stamp (the format picker's types 1 to 5). */
@RunWith(RobolectricTestRunner.class)
public class CoordinateFormatterTest {

    @Test
    public void formatsDecimalDmsDmHemispheresAndUtm() {
        // 1: decimal, signs kept
        assertEquals("48.8583701  2.2944813", CoordinateFormatter.formatCoordinate(48.8583701, 2.2944813, 1));
        // Seven decimals, with two spaces between latitude and longitude.
        assertEquals("-22.9519000  -43.2105000", CoordinateFormatter.formatCoordinate(-22.9519, -43.2105, 1));

        // 2: degrees, minutes, seconds; the sign becomes the hemisphere letter, zero is N and E
        assertEquals("48°51'30.13236\"N 2°17'40.13268\"E", CoordinateFormatter.formatCoordinate(48.8583701, 2.2944813, 2));
        assertEquals("22°57'6.84\"S 43°12'37.8\"W", CoordinateFormatter.formatCoordinate(-22.9519, -43.2105, 2));
        // Zero latitude gets N. -0.5 degrees is 30 minutes W.
        assertEquals("0°0'0\"N 0°30'0\"W", CoordinateFormatter.formatCoordinate(0, -0.5, 2));
        // 1.15 is stored as 1.1499999..., which must not come out as 8'60"
        assertEquals("1°9'0\"N 2°3'0\"E", CoordinateFormatter.formatCoordinate(1.15, 2.05, 2));
        // -11.9999999999 rounds up to a whole 12°0'0" instead of 11°59'60". The same holds near
        // the 180 meridian.
        assertEquals("12°0'0\"S 180°0'0\"W", CoordinateFormatter.formatCoordinate(-11.9999999999, -179.99999999999, 2));

        // 3: degrees and decimal minutes
        assertEquals("48°51.50221'N 2°17.66888'E", CoordinateFormatter.formatCoordinate(48.8583701, 2.2944813, 3));
        // -33.9999999999 gives 34°0' rather than 33°60'. 0.2093 × 60 = 12.558 minutes.
        assertEquals("34°0'S 151°12.558'E", CoordinateFormatter.formatCoordinate(-33.9999999999, 151.2093, 3));

        // 4: decimal with letters
        assertEquals("33.8688000S 151.2093000E", CoordinateFormatter.formatCoordinate(-33.8688, 151.2093, 4));
        assertEquals("0.0000000N 74.0445000W", CoordinateFormatter.formatCoordinate(0, -74.0445, 4));

        // 5: UTM, checked against an independent (Krueger series) conversion to the centimetre
        assertUtm("31U", 448250.599, 5411951.599, 48.8583701, 2.2944813);    // Paris
        assertUtm("56H", 334900.570, 6252288.753, -33.8568, 151.2153);       // Sydney: false northing
        assertUtm("23K", 683476.509, 7460687.308, -22.9519, -43.2105);       // Rio de Janeiro
        assertUtm("18T", 580735.871, 4504695.165, 40.6892, -74.0445);        // New York
        assertUtm("04Q", 618417.090, 2356542.457, 21.3069, -157.8583);       // Honolulu: zone padded
        assertUtm("32V", 297353.933, 6700648.345, 60.3913, 5.3221);          // Bergen: Norway's widened 32V
        assertUtm("33X", 514278.715, 8683355.470, 78.2232, 15.6267);         // Svalbard's 33X
        // Longitude 180 goes into zone 60, the last zone, not into a zone 61.
        assertEquals("60", CoordinateFormatter.formatCoordinate(10, 180, 5).substring(0, 2));
        // outside the UTM bands the decimal form is shown
        assertEquals("85.0000000  10.0000000", CoordinateFormatter.formatCoordinate(85, 10, 5));

        // An unknown format type yields an empty string.
        assertEquals("", CoordinateFormatter.formatCoordinate(1, 1, 9));
    }

    private static void assertUtm(String zone, double easting, double northing, double latitude, double longitude) {
        String[] parts = CoordinateFormatter.formatCoordinate(latitude, longitude, 5).split(" ");
        assertEquals(zone, parts[0]);
        // A tolerance of 0.01 metres is one centimetre.
        assertEquals(easting, Double.parseDouble(parts[1]), 0.01);
        assertEquals(northing, Double.parseDouble(parts[2]), 0.01);
    }
}
