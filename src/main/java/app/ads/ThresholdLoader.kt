/*
 * Fills ThresholdState's three limits from one DataStore read each, falling back to 10, 2 and 4
 * when a key was never stored.
 */
package app.ads

import app.collect.dataStore
import android.content.Context
import kotlinx.coroutines.flow.first

class ThresholdLoader(private val context: Context) {
    suspend fun load() {
        ThresholdState.primaryLimit = context.dataStore.data.first()[PrefKey.PRIMARY_LIMIT] ?: 10
        ThresholdState.secondaryLimit = context.dataStore.data.first()[PrefKey.SECONDARY_LIMIT] ?: 2
        ThresholdState.tertiaryLimit = context.dataStore.data.first()[PrefKey.TERTIARY_LIMIT] ?: 4
    }
}
