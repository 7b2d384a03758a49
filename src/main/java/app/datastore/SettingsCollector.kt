/*
 * Sends the store's current data, then its later changes, to one collector. The first read runs in
 * the store scope's coroutine context. After that the cached state flow is followed until it
 * reports Empty, and the onStart and onCompletion hooks tell the store when a collector joins and
 * leaves.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

class SettingsCollector(private val store: SettingsStore) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val result = withContext(store.scope.coroutineContext) { store.readCurrent() }
        // Only a Value goes on to the follow-up flow; Empty ends with nothing emitted, and Error
        // or Failure throw.
        when (result) {
            is ReadResult.Value -> {
                // result.version is the cutoff used below: after reading version 5 here, a cached
                // Value of version 5 is dropped and 6 is emitted. Once one item passes, dropWhile
                // drops nothing more.
                val data = result.data
                collector.emit(data)
            }
            is ReadResult.Empty -> return
            is ReadResult.Error -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: " +
                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is ReadResult.Failure -> throw result.cause
        }
        // Follow later states, skipping those no newer than the one just read.
        // A later Failure rethrows its cause, as above.
        collector.emitAll(
            store.stateCache.flow
                .onStart { store.onCollectorStarted() }
                .takeWhile { it !is ReadResult.Empty }
                .dropWhile { it is ReadResult.Value && it.version <= result.version }
                .map { if (it is ReadResult.Failure) throw it.cause; (it as ReadResult.Value).data }
                .onCompletion { store.onCollectorFinished() }
        )
    }
}
