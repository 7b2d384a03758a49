package app.datastore

import kotlinx.coroutines.flow.conflate

class ConfigWatcher(private val host: SettingsStore) {
    suspend fun watch() {
        // Wait on the store's initializer before watching updates.
        (host.initializer.completion as x6.m_2).X()
        // Conflated: while onConfig is busy, only the latest pending update is delivered.
        val flow = host.configSource().updates.conflate()
        flow.collect { host.onConfig(it) }
    }
}
