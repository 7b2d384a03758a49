/*
 * Gets a monitor from binding for params and passes it a t_2 built from 4, helper and params.
 */
package app.constraints

import A6.t_2
import K1.c_2
import app.constraints.j
import l1.o_2

suspend fun ConstraintCheckCoroutine(
    binding: c_2,
    params: o_2,
    helper: j
) {
    val monitor = binding.c(params)

    t_2(4, helper, params).let { monitor.a(it) }
}
