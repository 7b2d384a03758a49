/*
 * First step of a two-dialog date-and-time pick: setting a date opens a time picker started at the
 * given hour and minute, and hands the picked date, the shared calendar and the handler to
 * TimePickedListener, which fills the calendar and passes it to the handler.
 */
package app.settings;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

import app.callbacks.StampActionHandler;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final Context context;
    public final StampActionHandler listener;
    /**
     * Hour and minute only set where the time picker starts; the picked time comes from the
     * dialog.
     */
    public final int minute;
    public final int hour;

    public DatePickedListener(Context context, int hour, int minute, Calendar calendar, StampActionHandler listener) {
        this.context = context;
        this.hour = hour;
        this.minute = minute;
        this.calendar = calendar;
        this.listener = listener;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Opens the time picker next, carrying the picked year, 0-based month and day; false
        // selects 12-hour display.
        new TimePickerDialog(this.context, new TimePickedListener(this.calendar, year, month, dayOfMonth, this.listener), this.hour, this.minute, false).show();
    }
}
