package com.google.android.ump;

/**
 * Stand-in for the user messaging platform's consent information (the consent service is not
 * rebuilt here), with only the members the app calls. It reports the consent status a run sets
 * (setConsentStatus), UNKNOWN until then; a consent form's answer sets it to OBTAINED.
 */
public final class ConsentInformation {
    /** The consent statuses, as the platform numbers them. */
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    private int consentStatus = ConsentStatus.UNKNOWN;

    public int getConsentStatus() {
        return consentStatus;
    }

    /**
     * A setter the platform's class lacks; runs use it.
     */
    public void setConsentStatus(int consentStatus) {
        this.consentStatus = consentStatus;
    }
}
