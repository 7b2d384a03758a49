/*
 * Counts down four seconds once and then dismisses the owning SliderDialog, logging any failure
 * from dismiss and clearing the dialog's timer field so a later touch release can start a fresh
 * countdown.
 */
package app.stamps;

import android.os.CountDownTimer;

import app.settings.ErrorReporter;

public final class DismissTimer extends CountDownTimer {

    public DismissTimer(SliderDialog dialog) {
        super(4000, 4000);
        this.dialog = dialog;
    }

    public final SliderDialog dialog;

    public final void onTick(long l) {

    }

    public final void onFinish() {

        SliderDialog progressDialogHelper = dialog;
        try {
            progressDialogHelper.dismiss();
        } catch (Exception e) {
            String tag = ErrorReporter.TAG;
            ErrorReporter.logError(e, false);
        }
        progressDialogHelper.timer = null;
    }
}
