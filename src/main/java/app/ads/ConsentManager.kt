package app.ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The user messaging platform's consent of a screen (AdManager.consentManager): its consent
 * information, and the consent form once loaded, which MainActivityLambda kind 0 shows when the
 * consent is required or not known yet.
 */
class ConsentManager(@JvmField val activity: BaseActivity) {
    @JvmField
    val consentInformation: ConsentInformation? = UserMessagingPlatform.getConsentInformation(activity)

    /**
     * Static, so one form is shared by all screens, and a screen's load replaces whatever another
     * screen left.
     */
    companion object {
        @JvmField
        var consentForm: ConsentForm? = null
    }

    /** Loads the consent form, then runs [onLoaded]; a failed load is kept as the ad status. */
    fun loadForm(onLoaded: () -> Any) {
        // On failure onLoaded never runs, and any earlier form stays in place.
        UserMessagingPlatform.loadConsentForm(activity, { form -> consentForm = form; onLoaded() }, { error -> AdState.status = error.message })
    }
}

/** Kind 0: the consent form was closed; a shown form is spent, and its error is kept as the ad status. */
class ConsentFormListener(val manager: ConsentManager, val kind: Int) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: com.google.android.ump.FormError?) {
        // Cleared on every close, so the next showing needs a fresh loadForm.
        ConsentManager.consentForm = null
        if (formError != null) AdState.status = formError.message
    }
}
