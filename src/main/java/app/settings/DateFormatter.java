/*
 * Formats timestamps with caller-supplied SimpleDateFormat patterns and supplies the separator
 * choices for building them. Every call builds a fresh formatter whose locale comes from running
 * LocaleSupplier to completion with runBlocking, so formatting blocks the calling thread until
 * that locale is ready.
 */
package app.settings;

import com.map.timestampcamera.pojo.DateComponent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();

    public static String formatDate(String pattern, long j) throws InterruptedException {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // runBlocking throws InterruptedException if the waiting thread is interrupted, which is
        // why these methods declare it.
        String format = new SimpleDateFormat(pattern, (Locale) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LocaleSupplier(2, null))).format(new Date(j));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static String formatNow(String pattern) throws InterruptedException {
        DateFormat dateTimeInstance = new SimpleDateFormat(pattern, (Locale) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LocaleSupplier(2, null)));
        long currentTimeMillis = System.currentTimeMillis();
        // The result is the formatted current time, a newline, then the raw pattern. At 14:05 the
        // pattern HH:mm gives 14:05, a line break, then HH:mm.
        return dateTimeInstance.format(new Date(currentTimeMillis)) + "\n" + pattern;
    }

    /** The time-format list's name for formatNow: "sample\npattern". */
    public static String toLabel(String pattern) throws InterruptedException {
        return formatNow(pattern);
    }

    public static ArrayList dateComponents() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new DateComponent("none", ""));
        arrayList.add(new DateComponent("/", "Splash"));
        arrayList.add(new DateComponent(":", "Colon"));
        arrayList.add(new DateComponent(", ", "Comma"));
        arrayList.add(new DateComponent(".", "Dot"));
        arrayList.add(new DateComponent(" ", "Space"));
        arrayList.add(new DateComponent("-", "Dash"));
        arrayList.add(new DateComponent("_", "Under score"));
        // In SimpleDateFormat patterns two single quotes stand for one literal quote, so this
        // entry inserts an apostrophe.
        arrayList.add(new DateComponent("''", "Single quote"));
        return arrayList;
    }
}
