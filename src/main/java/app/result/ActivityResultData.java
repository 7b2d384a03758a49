package app.result;

import android.content.Intent;

/** The result an activity (or an IntentSender) hands back: its code and data (ActivityResult). */
public final class ActivityResultData {
    public final int resultCode;
    /**
     * May be null, as when an activity finishes without a result intent.
     */
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
