/*
 * Coroutine body that awaits awaitWorkerResult for the given constraints, stores the result in the
 * shared counter, and only then calls cancel(true) on the future.
 */
package app.work.constraints

import K1.c_2
import W3.d_2
import java.util.concurrent.atomic.AtomicInteger
import l1.o_2

class CountAndCancelCoroutine(private val controller: c_2,
    private val constraints: o_2, private val counter: AtomicInteger, private val future: d_2
    ) {

    suspend operator fun invoke(){
        val m = ConstraintTrackingUtils.awaitWorkerResult(controller, constraints)
        counter.set(m)

        future.cancel(true)
    }

}
