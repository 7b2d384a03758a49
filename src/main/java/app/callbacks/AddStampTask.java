package app.callbacks;

import android.content.Context;

import com.map.timestampcamera.activities.AddStampActivity;
import app.settings.StampPreferences;
import app.collect.PermissionResultHandler;

/**
 * Deferred action on AddStampActivity; kinds 0 and 3 do the same thing.
 */
public final class AddStampTask implements n6.a_2 {
    public final int kind;
    public final AddStampActivity activity;

    public AddStampTask(AddStampActivity addStampActivity, int kind) {
        this.kind = kind;
        this.activity = addStampActivity;
    }

    @Override // n6.a_2
    public final Object b() {
        a6.j unit = a6.j.a;
        AddStampActivity addStampActivity = this.activity;
        switch (this.kind) {
            case 0:
                int marker0 = AddStampActivity.companionMarker;
                addStampActivity.u().c();
                return unit;
            case 1:
                int marker1 = AddStampActivity.companionMarker;
                addStampActivity.u().c();
                // u().c() runs first, and only then is handleExit called.
                PermissionResultHandler.handleExit(addStampActivity);
                return unit;
            case 2:
                int marker2 = AddStampActivity.companionMarker;
                Context applicationContext = addStampActivity.getApplicationContext();
                o6.i_2.d(applicationContext, "getApplicationContext(...)");
                // The application context keeps the preferences from holding the activity.
                return new StampPreferences(applicationContext);
            default:
                int marker3 = AddStampActivity.companionMarker;
                addStampActivity.u().c();
                return unit;
        }
    }
}
