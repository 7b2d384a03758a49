package app.ads

import androidx.datastore.preferences.core.booleanPreferencesKey

/** Which action waits for an ad (AdManager.requestAd): a gallery action, an image pick, a paid feature. */
enum class ConsentFlag : AdType {
    /**
     * Also used as AdType values; AdTypes maps them to the primary, secondary and tertiary counts.
     */
    DEFAULT, IMAGE, FEATURE;

    companion object {
        /** Whether the user's ad consent has been gathered (ConsentReader). */
        @JvmField
        val key = booleanPreferencesKey("ad_consent_gathered")
    }
}
