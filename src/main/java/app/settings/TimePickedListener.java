/*
 * Combines a date chosen earlier with the time just picked and hands the result on.
 */
package app.settings;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import app.callbacks.StampActionHandler;

public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final int day;
    public final StampActionHandler listener;
    public final int month;
    public final int year;

    public TimePickedListener(Calendar calendar, int year, int month, int day, StampActionHandler listener) {
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
        this.listener = listener;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Calendar calendar = this.calendar;
        // Writes into the shared Calendar given at construction, not a copy. Seconds become 0
        // while milliseconds keep their earlier value, and month is zero-based as Calendar
        // expects.
        calendar.set(this.year, this.month, this.day, hourOfDay, minute, 0);
        this.listener.handle(calendar);
    }
}
