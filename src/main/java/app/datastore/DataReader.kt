/*
 * Wraps dataStore.i() together with its hash code (0 when null) and a version: dataStore.g().a()
 * when locked, otherwise the constructor's version.
 */
package app.datastore

class DataReader(private val dataStore: N_2, private val version: Int) {
    suspend operator fun invoke(locked: Boolean): d_2 {
        val access: Any? = dataStore.i()
        return d_2(
            access, access?.hashCode() ?: 0, if (locked) dataStore.g().a() else version
        )
    }
}
