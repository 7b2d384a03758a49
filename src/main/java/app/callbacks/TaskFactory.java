/*
 * Supplier whose kind picks the result: a new StampPreferences for kinds 0, 4 and any unlisted
 * value, a new LifecycleRegistryOwner for kinds 3 and 5, and Unit for kinds 1 and 2. Each call
 * builds a fresh object, so callers holding the result do not share state through this factory.
 */
package app.callbacks;

import app.ads.AdState;

import app.settings.StampPreferences;
import app.settings.LifecycleRegistryOwner;
import com.map.timestampcamera.activities.SettingsActivity;

public final class TaskFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public TaskFactory(int kind) {
        this.kind = kind;
    }

    @Override // n6.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int marker = SettingsActivity.companionMarker;
                return new StampPreferences();
            case 1:
                String str = AdState.status;
                return kotlin.Unit.INSTANCE;
            case 2:
                return kotlin.Unit.INSTANCE;
            case 3:
                return new LifecycleRegistryOwner();
            case 4:
                return new StampPreferences();
            case 5:
                return new LifecycleRegistryOwner();
            default:
                return new StampPreferences();
        }
    }
}
