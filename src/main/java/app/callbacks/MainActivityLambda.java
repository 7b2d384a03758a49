/*
 * Deferred actions for MainActivity, gathered into one class and chosen by the kind fixed at
 * construction. invoke runs the chosen action, and run just delegates to invoke and discards the
 * result. Kinds 2 and 3 return new objects, a SettingsRepository and an OrientationSensorListener;
 * the other kinds act for their side effects and return Unit. The consent branch reads the ad
 * controller's ConsentManager and the static consent form. It does nothing when the controller,
 * the consent information or the form is null.
 */
package app.callbacks;

import android.content.Context;

import app.ads.AdManager;
import app.ads.ConsentFormListener;
import app.ads.ConsentManager;
import app.camera.OrientationSensorListener;
import app.collect.PermissionResultHandler;
import app.settings.SettingsRepository;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.map.timestampcamera.activities.MainActivity;

/**
 * Zero-argument callback for MainActivity, chosen by kind: 0 consent form, 1 permission handling,
 * 2 settings repository, 3 orientation listener, any other value finishes the activity. As a
 * Runnable it is the callback of the exit dialog (MessageDialog's positive button).
 */
public final class MainActivityLambda implements kotlin.jvm.functions.Function0, Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainActivityLambda(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        invoke();
    }

    @Override // n6.a_2
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Without an ad controller nothing is shown; Unit is still returned.
                AdManager adController = this.activity.adController;
                if (adController != null) {
                    ConsentManager consentManager = adController.consentManager;
                    ConsentInformation consentInformation = consentManager.consentInformation;
                    boolean showForm = false;
                    if (consentInformation != null) {
                        // The stored consent status (the platform's own store); 2 is REQUIRED.
                        int status = consentInformation.getConsentStatus();
                        showForm = status == 2;
                    }
                    // Otherwise when the status is not known yet (0).
                    if (!showForm) {
                        // The information is read again from the manager. If it is null, showForm
                        // stays false and no form appears.
                        consentInformation = consentManager.consentInformation;
                        showForm = consentInformation != null && consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN;
                    }
                    if (showForm) {
                        // The form is a static field on ConsentManager, shared by all instances;
                        // when it is null the status checks above have no effect.
                        ConsentForm consentForm = ConsentManager.consentForm;
                        if (consentForm != null) {
                            // A ConsentFormListener of kind 0 on the same manager receives the
                            // form's dismissal callback.
                            ConsentFormListener listener = new ConsentFormListener(consentManager, 0);
                            consentForm.show(consentManager.activity, listener);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                int i = MainActivity.STATIC_INIT;
                PermissionResultHandler.openAppSettings(this.activity);
                return kotlin.Unit.INSTANCE;
            case 2:
                int i2 = MainActivity.STATIC_INIT;
                // The repository is built on the application context rather than on the activity
                // itself.
                Context applicationContext = this.activity.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return new SettingsRepository(applicationContext);
            case 3:
                int i3 = MainActivity.STATIC_INIT;
                MainActivity mainActivity = this.activity;
                return new OrientationSensorListener(mainActivity);
            default:
                // This also covers the exit dialog: finishing the activity is the fallback for
                // every kind above 3 or below 0.
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
        }
    }
}
