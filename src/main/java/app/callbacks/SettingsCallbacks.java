/*
 * Callbacks for SettingsActivity: onComplete opens AddStampActivity once an ad flow reports
 * completion. onActivityResult pairs a boolean activity result with the next Uri in pendingUris
 * and saves that image through ImageSaveTask.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ads.AdCompleteListener;
import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.activities.SettingsActivity;

public final class SettingsCallbacks implements androidx.activity.result.ActivityResultCallback<Object>, AdCompleteListener {
    public final SettingsActivity activity;

    public SettingsCallbacks(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onComplete() {
        int marker = SettingsActivity.companionMarker;
        Context context = this.activity;
        context.startActivity(new Intent(context, (Class<?>) AddStampActivity.class));
    }

    @Override
    public final void onActivityResult(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SettingsActivity settingsActivity = this.activity;
        // The Uri is taken off pendingUris before the flag is checked, so a false result still
        // consumes one entry; an empty queue gives null and nothing is saved.
        Uri uri = (Uri) settingsActivity.pendingUris.poll();
        if (uri == null || !booleanValue) {
            return;
        }
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(settingsActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.settings.ImageSaveTask(settingsActivity, uri, null));
    }
}
