package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.map.timestampcamera.pojo.DateComponent;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The time stamp's text: the picker's patterns and the separators of the custom-format dialog. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {

    @Test
    public void formatsThePickersPatternsAndTheCustomSeparators() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        // The default zone and locale are JVM-wide and would leak into later tests, so they are
        // restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            Locale.setDefault(Locale.US);
            // Monday 30 December 2024, 21:05:09 UTC: the week-based year is already 2025
            long t = 1735592709000L;
            assertEquals("Dec 30,2024 09:05:09 PM", DateFormatter.formatDate("MMM dd,yyyy hh:mm:ss a", t));
            assertEquals("30/12/24 21:05", DateFormatter.formatDate("dd/MM/yy HH:mm", t));
            assertEquals("12/30/2024 09:05 PM", DateFormatter.formatDate("MM/dd/yyyy hh:mm a", t));
            // Because the week-based year here is 2025, this shows the pattern yields the calendar
            // year.
            assertEquals("2024/12/30", DateFormatter.formatDate("yyyy/MM/dd", t));
            assertEquals("20241230", DateFormatter.formatDate("yyyyMMdd", t));
            assertEquals("Monday, 30 December, 2024 21:05", DateFormatter.formatDate("EEEE, dd MMMM, yyyy HH:mm", t));
            // just after midnight the 12-hour clock reads 12, the 24-hour clock 00
            assertEquals("12:00 AM 00:00", DateFormatter.formatDate("hh:mm a HH:mm", 1735603200000L));

            // The dialog's separators: each comes out as itself ("''" is a quote), "none" as nothing
            for (Object item : DateFormatter.dateComponents()) {
                String separator = ((DateComponent) item).getPattern();
                // In a date pattern "''" is an escaped literal quote, so it prints one quote.
                String shown = separator.equals("none") ? "" : separator.equals("''") ? "'" : separator;
                // "none" is the dialog's entry for no separator, so it adds nothing to the
                // pattern.
                String pattern = "dd" + (separator.equals("none") ? "" : separator) + "MM";
                assertEquals("30" + shown + "12", DateFormatter.formatDate(pattern, t));
            }

            // The picker's label: the time now, a line break, then the pattern
            String label = DateFormatter.formatNow("HH:mm");
            assertTrue(label, label.matches("\\d\\d:\\d\\d\nHH:mm"));

            // Without an app language the device's language is used
            Locale.setDefault(Locale.GERMANY);
            // No app language is stored in this test, so the default locale alone gives the German
            // names.
            assertEquals("Montag, 30 Dezember, 2024", DateFormatter.formatDate("EEEE, dd MMMM, yyyy", t));
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }
}
