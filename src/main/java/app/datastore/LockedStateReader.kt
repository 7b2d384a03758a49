/*
 * Reads state with locked set to true and turns any Throwable into an a0_2 carrying
 * dataStore.g().a() and the error.
 */
package app.datastore

class LockedStateReader(private val dataStore: N_2) {
    suspend operator fun invoke(): Pair<h0_2, Boolean> {
        var handler: h0_2
        try {
            handler = N_2.f(dataStore, true) as h0_2
        } catch (th: Throwable) {
            handler = a0_2(dataStore.g().a(), th)
        }
        return Pair(handler, true)
    }
}
