/*
 * Reads state using the caller's locked flag and echoes that flag back. Any Throwable becomes an
 * a0_2 whose version is dataStore.g().a() when locked, otherwise the constructor's version.
 */
package app.datastore

class StateReader(private val dataStore: N_2, private val version: Int) {
    suspend operator fun invoke(locked: Boolean): Pair<h0_2, Boolean> {
        var handler: h0_2
        try {
            handler = N_2.f(dataStore, locked) as h0_2
        } catch (th: Throwable) {
            handler = a0_2(
                if (locked) dataStore.g().a() else version,
                th
            )
        }
        return Pair(handler, locked)
    }
}
