package app.callbacks;

import android.content.Context;
import android.content.Intent;

import app.ads.ConsentListener;
import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.activities.SettingsActivity;

/**
 * SettingsCallbacks' ConsentListener part (after the ad, open the add-stamp screen), moved here
 * unchanged while AddStampActivity is missing (issue 9); it goes back into SettingsCallbacks, with
 * ConsentListener in its implements list, when that screen comes in. Out of the build.
 */
abstract class SettingsCallbacksAddStampCases implements ConsentListener {
    public SettingsActivity activity;

    @Override
    public final void onComplete() {
        int marker = SettingsActivity.companionMarker;
        Context context = this.activity;
        context.startActivity(new Intent(context, (Class<?>) AddStampActivity.class));
    }

}
