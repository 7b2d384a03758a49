package app.settings2;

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
    public final int month;
    public final int year;

    public DatePickedListener(Context context, int i, int i2, Calendar calendar, StampActionHandler listener) {
        this.context = context;
        this.year = i;
        this.month = i2;
        this.calendar = calendar;
        this.listener = listener;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // Opens the time picker next, carrying the picked year, 0-based month and day; false
        // selects 12-hour display.
        new TimePickerDialog(this.context, new TimePickedListener(this.calendar, i, i2, i3, this.listener), this.year, this.month, false).show();
    }
}
