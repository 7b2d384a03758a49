package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ads.ConsentListener;
import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.activities.SettingsActivity;

/**
 * One SettingsActivity callback object serves several interfaces: activity result, consent
 * completion, and another.
 */
public final class SettingsCallbacks implements f.b_2, ConsentListener, s3.d_2 {
    public final SettingsActivity activity;

    @Override
    public final void onComplete() {
        int marker = SettingsActivity.companionMarker;
        Context context = this.activity;
        context.startActivity(new Intent(context, (Class<?>) AddStampActivity.class));
    }

    public SettingsCallbacks(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void g(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SettingsActivity settingsActivity = this.activity;
        // The URI is removed from the queue even when the result is false, so a refused result
        // discards it instead of keeping it for later.
        Uri uri = (Uri) settingsActivity.pendingUris.poll();
        if (uri == null || !booleanValue) {
            return;
        }
        x6.w_2.n(androidx.lifecycle.U_2.e(settingsActivity), null, 0, new SaveUriImage(uri, settingsActivity, null), 3);
    }
}
