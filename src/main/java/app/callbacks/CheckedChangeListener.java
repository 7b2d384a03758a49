/*
 * Forwards a radio group's checked-change event to MainActivity.onRadioChecked, passing only the
 * id of the newly checked button and ignoring the group.
 */
package app.callbacks;

import android.widget.RadioGroup;

import com.map.timestampcamera.activities.MainActivity;

public final class CheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public CheckedChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = MainActivity.STATIC_INIT;
        this.activity.onRadioChecked(i);
    }
}
