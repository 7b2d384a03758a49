/*
 * Supplies no-argument callbacks for AddStampActivity, with kind picking the action when invoke is
 * called. Kind 0 and any unlisted value pop the back stack through the activity's
 * OnBackPressedDispatcher. Kind 1 does that and then opens the app's settings screen through
 * PermissionResultHandler. Kind 2 builds a StampPreferences from the application context and
 * returns it; the others return Unit.
 */
package app.callbacks;

import android.content.Context;

import com.map.timestampcamera.activities.AddStampActivity;
import app.settings.StampPreferences;
import app.collect.PermissionResultHandler;

public final class AddStampTask implements kotlin.jvm.functions.Function0 {
    /**
     * Chosen at construction and fixed; values other than 0, 1 and 2 fall into the default
     * back-press branch.
     */
    public final int kind;
    public final AddStampActivity activity;

    public AddStampTask(AddStampActivity addStampActivity, int kind) {
        this.kind = kind;
        this.activity = addStampActivity;
    }

    @Override // n6.a_2
    public final Object invoke() {
        Object unit = kotlin.Unit.INSTANCE;
        AddStampActivity addStampActivity = this.activity;
        switch (this.kind) {
            case 0:
                int marker0 = AddStampActivity.companionMarker;
                addStampActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            case 1:
                int marker1 = AddStampActivity.companionMarker;
                addStampActivity.getOnBackPressedDispatcher().onBackPressed();
                // onBackPressed runs first, and only then is handleExit called.
                PermissionResultHandler.openAppSettings(addStampActivity);
                return unit;
            case 2:
                int marker2 = AddStampActivity.companionMarker;
                Context applicationContext = addStampActivity.getApplicationContext();
                // A null context here throws NullPointerException naming
                // getApplicationContext(...) before StampPreferences is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return new StampPreferences(applicationContext);
            default:
                int marker3 = AddStampActivity.companionMarker;
                addStampActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
        }
    }

    /** Kotlin's lateinit check, as the code above calls it (o6.i_2.h). */
    private static final class o6 {
        static final class i_2 {
            static void h(String name) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
            }
        }
    }
}
