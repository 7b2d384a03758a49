/*
 * Suspends on the source's read and returns its result unchanged.
 */
package app.datastore

class DataLoader(private val source: DataSource) {
    suspend fun load(): Any? = source.read()
}
