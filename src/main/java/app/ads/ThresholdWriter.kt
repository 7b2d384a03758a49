/*
 * Sets one ad type's limit in ThresholdState, then stores the same value under its DataStore key.
 * A type other than the three known ones throws in the first when, before memory or storage
 * changes. The second when repeats the same mapping to choose the key.
 */
package app.ads

import app.collect.dataStore
import android.content.Context
import androidx.datastore.preferences.core.edit

class ThresholdWriter(private val mode: AdType, val threshold: Int, private val context: Context) {
    suspend fun write() {
        when (mode) {
            AdTypes.PRIMARY -> ThresholdState.primaryLimit = threshold
            AdTypes.SECONDARY -> ThresholdState.secondaryLimit = threshold
            AdTypes.TERTIARY -> ThresholdState.tertiaryLimit = threshold
            else -> throw NoWhenBranchMatchedException()
        }
        context.dataStore.edit { prefs ->
            prefs[when (mode) {
                AdTypes.PRIMARY -> PrefKey.PRIMARY_LIMIT
                AdTypes.SECONDARY -> PrefKey.SECONDARY_LIMIT
                AdTypes.TERTIARY -> PrefKey.TERTIARY_LIMIT
                else -> throw NoWhenBranchMatchedException()
            }] = threshold
        }
    }
}
