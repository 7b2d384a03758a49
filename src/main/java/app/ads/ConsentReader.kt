/*
 * Reads the consent flag from the first DataStore snapshot and treats a missing key as false.
 */
package app.ads

import app.collect.dataStore
import android.content.Context
import kotlinx.coroutines.flow.first

class ConsentReader(private val context: Context) {
    suspend fun read(): Boolean {
        return context.dataStore.data.first()[ConsentFlag.key] ?: false
    }
}
