/*
 * Runs one of two suspending steps against an N_2, chosen by which public constructor was used.
 * Both constructors fill the shared first and second fields, and invoke recovers their types only
 * by casting. Mode 0 reports through the caller's Ref holders and returns Unit; mode 1 returns the
 * transformed value.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import e6.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * Two update steps of [N_2]: mode 0 reads the stored value and its version and writes the
 * value back when the data is corrupt; mode 1 transforms the current value and writes it
 * when it changed.
 */
class DataUpdateStep private constructor(
    private val mode: Int,
    private val dataStore: N_2,
    private val first: Any?,
    private val second: Any?
) {
    constructor(
        dataStore: N_2,
        context: CoroutineContext,
        transform: suspend (Any?) -> Any?
    ) : this(1, dataStore, context, transform)

    constructor(
        outValue: Ref.ObjectRef<Any?>,
        dataStore: N_2,
        outVersion: Ref.IntRef
    ) : this(0, dataStore, outValue, outVersion)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? {
        when (mode) {
            0 -> {
                val outVersion = second as Ref.IntRef
                val outValue = first as Ref.ObjectRef<Any?>
                try {
                    outValue.element = dataStore.i()
                    outVersion.element = dataStore.g().a()
                } catch (exception: CorruptionException) {
                    // If i() threw, outValue.element still holds the caller's initial value, and
                    // that is what j receives; the version then comes from j's result.
                    outVersion.element = dataStore.j(outValue.element, true)
                }
                return Unit
            }

            else -> {
                val current = N_2.f(dataStore, true) as d_2
                val transform = second as suspend (Any?) -> Any?

                val updated = withContext(first as CoroutineContext) {
                    transform(current.b)
                }

                // DataStore only supports immutable types
                check(
                    (current.b?.hashCode() ?: 0) == current.c
                ) {
                    "Data in DataStore was mutated but DataStore is only compatible " +
                    "with Immutable types."
                }

                // Equality rather than identity decides the write, so a transform that returns an
                // equal value skips j.
                if (current.b != updated) {
                    dataStore.j(
                        updated,
                        true
                    )
                }

                return updated
            }
        }
    }
}
