/*
 * Holds the views of the date-format dialog, all passed in rather than looked up. There is a check
 * box for each date part (day, month, weekday, year, time), a spinner choosing each part's form,
 * separator spinners for day, month, weekday and year, and cancel, done and preview texts. Because
 * many parameters share a type, the caller must pass the views in the constructor's exact order,
 * since swapping two of them still compiles.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/** View binding of R.layout.dialog_date_format, the custom date-format builder (DateFormatDialog). */
public final class DateFormatBinding {
    public final ScrollView root;
    public final CheckBox dayCheckBox, monthCheckBox, timeCheckBox, weekdayCheckBox, yearCheckBox;
    public final AppCompatSpinner daySpinner, daySeparatorSpinner, monthSpinner, monthSeparatorSpinner, timeSpinner,
            weekdaySpinner, weekdaySeparatorSpinner, yearSpinner, yearSeparatorSpinner;
    public final TextView cancelButton, doneButton, previewText;

    /**
     * Time is the only part without a separator spinner, so this takes five boxes and nine
     * spinners.
     */
    public DateFormatBinding(ScrollView root, CheckBox dayCheckBox, CheckBox monthCheckBox, CheckBox timeCheckBox,
            CheckBox weekdayCheckBox, CheckBox yearCheckBox, AppCompatSpinner daySpinner, AppCompatSpinner daySeparatorSpinner,
            AppCompatSpinner monthSpinner, AppCompatSpinner monthSeparatorSpinner, AppCompatSpinner timeSpinner,
            AppCompatSpinner weekdaySpinner, AppCompatSpinner weekdaySeparatorSpinner, AppCompatSpinner yearSpinner,
            AppCompatSpinner yearSeparatorSpinner, TextView cancelButton, TextView doneButton, TextView previewText) {
        // Each field keeps its argument as given, and none is checked for null.
        this.root = root;
        this.dayCheckBox = dayCheckBox;
        this.monthCheckBox = monthCheckBox;
        this.timeCheckBox = timeCheckBox;
        this.weekdayCheckBox = weekdayCheckBox;
        this.yearCheckBox = yearCheckBox;
        this.daySpinner = daySpinner;
        this.daySeparatorSpinner = daySeparatorSpinner;
        this.monthSpinner = monthSpinner;
        this.monthSeparatorSpinner = monthSeparatorSpinner;
        this.timeSpinner = timeSpinner;
        this.weekdaySpinner = weekdaySpinner;
        this.weekdaySeparatorSpinner = weekdaySeparatorSpinner;
        this.yearSpinner = yearSpinner;
        this.yearSeparatorSpinner = yearSeparatorSpinner;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.previewText = previewText;
    }
}
