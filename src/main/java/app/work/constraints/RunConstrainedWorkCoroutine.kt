/*
 * Suspending wrapper that passes the input data, task executor and constraints to the worker's b
 * call and returns its result unchanged.
 */
package app.work.constraints

import K1.c_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import c1.w_2
import l1.o_2

class RunConstrainedWorkCoroutine(private val worker: ConstraintTrackingWorker, private val inputData: w_2,
    private val taskExecutor: c_2, private val constraints: o_2
    ) {

     suspend operator fun invoke(): Any? {
        return worker.b(inputData, taskExecutor, constraints)
    }
}
