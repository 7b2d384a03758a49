/*
 * Collects the flow on the main dispatcher, giving each value to an UpdateAction built from the
 * callback and 1.
 */
package app.settings

import app.collect.UpdateAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

suspend fun PrefWriteLauncherCoroutine(
    store: Flow<Any?>,
    data: (Any?) -> Unit
) {
    // Collect on the main thread
    withContext(Dispatchers.Main.immediate) {
        store.collect(UpdateAction(data,1))
    }
}
