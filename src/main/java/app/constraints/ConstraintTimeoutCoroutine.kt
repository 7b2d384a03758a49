/*
 * Waits 1000 ms, logs that no network callback arrived, then passes listener, cast to z6.o_2, a
 * b_2 built from 7.
 */
package app.constraints

import c1.x_2
import app.constraints.b_2
import app.constraints.h_2
import app.constraints.n_2

suspend fun ConstraintTimeoutCoroutine(
    controller: h_2,
    listener: z6.p_2
) {
    // If the coroutine is cancelled during this delay, nothing is logged or sent.
    kotlinx.coroutines.delay(1_000L)

    x_2.e().a(
        n_2.a,
        "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
    )

    (listener as z6.o_2).q(
        b_2(
            7
        )
    )
}
