package app.ads

import androidx.datastore.preferences.core.intPreferencesKey

/** An ad turn with its own count of uses (ThresholdState). */
interface AdType

/** The three counted turns under the names of the threshold files (ThresholdWriter). */
object AdTypes {
    @JvmField
    val PRIMARY: AdType = ConsentFlag.DEFAULT

    @JvmField
    val SECONDARY: AdType = ConsentFlag.IMAGE

    @JvmField
    val TERTIARY: AdType = ConsentFlag.FEATURE
}

/** The main screen's scan button (MainClickListener) takes the default turn. */
object AdPlacement {
    /**
     * This is the same value as PRIMARY, so the scan button shares the gallery action's count.
     */
    @JvmField
    val SCAN: AdType = ConsentFlag.DEFAULT
}

/** The stored counts of the three turns (ThresholdLoader, ThresholdWriter). */
object PrefKey {
    /**
     * These key names are stored on the device; renaming one loses its saved count.
     */
    val PRIMARY_LIMIT = intPreferencesKey("ad_primary_limit")
    val SECONDARY_LIMIT = intPreferencesKey("ad_secondary_limit")
    val TERTIARY_LIMIT = intPreferencesKey("ad_tertiary_limit")
}
