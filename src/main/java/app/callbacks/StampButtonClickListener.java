/*
 * Click listener for AddStampActivity's stamp buttons, with kind choosing the action. Kind 0
 * forwards to handleAction(5), and kind 1 opens a date picker preset to now. Kinds 2 and 3 open a
 * StampTextDialog prefilled with the current signature or location stamp text from the
 * DrawStampLayout, with StampActionHandler kinds 2 and 4 respectively. Any other kind launches an
 * AddStampWaiter coroutine in the activity's lifecycle scope.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.view.View;

import app.settings.DatePickedListener;
import app.stamps.StampTextDialog;
import app.ui.ActivityBinding;
import com.map.timestampcamera.R;
import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.customview.DrawStampLayout;

import java.util.Calendar;

public final class StampButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final AddStampActivity activity;

    public StampButtonClickListener(AddStampActivity addStampActivity, int kind) {
        this.kind = kind;
        this.activity = addStampActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddStampActivity addStampActivity = this.activity;
        switch (this.kind) {
            case 0:
                int marker0 = AddStampActivity.companionMarker;
                addStampActivity.handleAction(5);
                return;
            case 1:
                int marker1 = AddStampActivity.companionMarker;
                // Calendar field codes: 1 is YEAR, 2 MONTH, 5 DAY_OF_MONTH, 11 HOUR_OF_DAY and 12
                // MINUTE. MONTH is zero-based, which matches what DatePickerDialog expects, so 5
                // March gives month 2.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                int hour = calendar.get(11);
                int minute = calendar.get(12);
                // Only the date is shown in the picker; the hour and minute captured now are
                // passed to DatePickedListener with the same Calendar and a StampActionHandler of
                // kind 1.
                new DatePickerDialog(addStampActivity, new DatePickedListener(addStampActivity, hour, minute, calendar, new StampActionHandler(addStampActivity, 1)), year, month, day).show();
                return;
            case 2:
                int marker2 = AddStampActivity.companionMarker;
                Integer valueOf = Integer.valueOf((int) R.string.signature);
                ActivityBinding activityBinding = addStampActivity.binding;
                // binding is a late-set field; when it is still null the branch ends in a throw
                // instead of opening the dialog.
                if (activityBinding != null) {
                    new StampTextDialog(addStampActivity, valueOf, ((DrawStampLayout) activityBinding.stampLayout).getSignatureStampText(), new StampActionHandler(addStampActivity, 2)).show();
                    return;
                } else {
                    app.util.collections.i_2.h("binding");
                    throw null;
                }
            case 3:
                int marker3 = AddStampActivity.companionMarker;
                Integer valueOf2 = Integer.valueOf((int) R.string.location);
                ActivityBinding activityBinding2 = addStampActivity.binding;
                if (activityBinding2 != null) {
                    new StampTextDialog(addStampActivity, valueOf2, ((DrawStampLayout) activityBinding2.stampLayout).getLocationStampText(), new StampActionHandler(addStampActivity, 4)).show();
                    return;
                } else {
                    app.util.collections.i_2.h("binding");
                    throw null;
                }
            default:
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(addStampActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddStampWaiter(addStampActivity, null));
                return;
        }
    }
}
