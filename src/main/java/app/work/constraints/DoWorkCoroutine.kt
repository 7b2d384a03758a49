/*
 * Suspending wrapper that returns whatever the worker's c() call returns, unchanged.
 */
package app.work.constraints

import androidx.work.impl.workers.ConstraintTrackingWorker

class DoWorkCoroutine(private val worker: ConstraintTrackingWorker) {

     suspend operator fun invoke():
             Any? {
        return worker.c()
    }
}
