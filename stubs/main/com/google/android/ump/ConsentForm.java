package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the user messaging platform's consent form (the consent service is not rebuilt
 * here), with only the members the app calls. Showing it stands for the user answering it: the
 * consent is OBTAINED and the form is dismissed, without an error, on the main thread.
 */
public final class ConsentForm {
    /** Told when the form is closed; the error is null when it was answered. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        activity.runOnUiThread(() -> {
            consentInformation.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
            listener.onConsentFormDismissed(null);
        });
    }
}
