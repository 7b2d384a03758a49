package app.callbacks;

import app.ads.ConsentState;
import app.settings.StampPreferences;
import app.settings2.SettingsState;
import com.map.timestampcamera.activities.SettingsActivity;

/**
 * Supplier whose kind picks the object it builds; kinds 2, 3 and 5 repeat other kinds.
 */
public final class TaskFactory implements n6.a_2 {
    public final int kind;

    public TaskFactory(int kind) {
        this.kind = kind;
    }

    @Override // n6.a_2
    public final Object b() {
        switch (this.kind) {
            case 0:
                int marker = SettingsActivity.companionMarker;
                return new StampPreferences();
            case 1:
                String str = ConsentState.status;
                return a6.j.a;
            case 2:
                return a6.j.a;
            case 3:
                return new SettingsState();
            case 4:
                return new StampPreferences();
            case 5:
                return new SettingsState();
            default:
                return new StampPreferences();
        }
    }
}
