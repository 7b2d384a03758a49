package app.callbacks;

import android.content.Context;

import app.ads.AdController;
import app.ads.ConsentFormListener;
import app.ads.ConsentManager;
import app.camera2.OrientationSensorListener;
import app.collect.PermissionResultHandler;
import app.settings.SettingsRepository;

import com.map.timestampcamera.activities.MainActivity;

/**
 * Zero-argument callback for MainActivity, chosen by kind: 0 consent form, 1 permission handling,
 * 2 settings repository, 3 orientation listener, any other value finishes the activity.
 */
public final class MainActivityLambda implements n6.a_2 {
    public final MainActivity activity;
    public final int kind;

    public MainActivityLambda(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                AdController adController = this.activity.adController;
                if (adController != null) {
                    ConsentManager consentManager = adController.consentManager;
                    X2.P_2 consentInformation = consentManager.consentInformation;
                    boolean showForm = false;
                    if (consentInformation != null) {
                        boolean z;
                        // The flag is read under the lock object d so it is seen consistently with
                        // other threads.
                        synchronized (consentInformation.d) {
                            z = consentInformation.e;
                        }
                        // The stored consent_status is read only once the flag is set; otherwise
                        // it counts as 0.
                        int status = z ? consentInformation.a.b.getInt("consent_status", 0) : 0;
                        // The form is shown when the stored status is 2, or otherwise when a()
                        // returns 0.
                        showForm = status == 2;
                    }
                    if (!showForm) {
                        consentInformation = consentManager.consentInformation;
                        showForm = consentInformation != null && consentInformation.a() == 0;
                    }
                    if (showForm) {
                        X2.j consentForm = ConsentManager.consentForm;
                        // With no loaded form nothing is shown, and the unit value is still
                        // returned.
                        if (consentForm != null) {
                            ConsentFormListener listener = new ConsentFormListener(consentManager, 0);
                            consentForm.a(consentManager.activity, listener);
                        }
                    }
                }
                return a6.j.a;
            case 1:
                int i = MainActivity.STATIC_INIT;
                PermissionResultHandler.handle(this.activity);
                return a6.j.a;
            case 2:
                int i2 = MainActivity.STATIC_INIT;
                Context applicationContext = this.activity.getApplicationContext();
                o6.i_2.d(applicationContext, "getApplicationContext(...)");
                // Built from the application context so the repository does not hold the activity.
                return new SettingsRepository(applicationContext);
            case 3:
                int i3 = MainActivity.STATIC_INIT;
                MainActivity mainActivity = this.activity;
                return new OrientationSensorListener(mainActivity);
            default:
                this.activity.finish();
                return a6.j.a;
        }
    }
}
