/*
 * Holds the log tag for ConstraintTrackingWorker and a suspend helper that wraps
 * taskExecutor.c(constraints) and a WorkerResultBlock into a flow, then returns field a of what
 * F_2.e gives, cast to b_2.
 */
package app.work.constraints

import A6.C_2
import A6.F_2
import A6.p_2
import K1.c_2
import androidx.work.Logger
import app.constraints.b_2
import l1.o_2

/**
 * Internal utilities class for [ConstraintTrackingWorker]
 */
object ConstraintTrackingUtils {
    val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

    suspend fun awaitWorkerResult(taskExecutor: c_2, constraints: o_2): Int {
        val flow = C_2(3, p_2(taskExecutor.c(constraints), WorkerResultBlock(constraints)))
        return (F_2.e(flow) as b_2).a
    }
}
