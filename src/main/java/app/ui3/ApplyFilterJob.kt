/*
 * Creates an ApplyFilterJobLoader over the five filter states and the context, then passes it with
 * this job to Y5.z.h. It returns early if that call suspends. The label field separates the first
 * run (0) from the resume (1).
 */
package app.ui3

import android.content.Context

/** Coroutine body that runs [ApplyFilterJobLoader] in its own scope with the given states. */
class ApplyFilterJob(
    @JvmField val context: Context,
    @JvmField val statusState: S0.c0_2<*>,
    @JvmField val sortState: S0.c0_2<*>,
    @JvmField val priceState: S0.c0_2<*>,
    @JvmField val dateState: S0.c0_2<*>,
    @JvmField val distanceState: S0.c0_2<*>,
    completion: F5.d_2<*>?,
) : H5.j_2(2, completion), O5.d_2<Any?, Any?, Any?> {
    /**
     * 0 before the loader is handed off, 1 after; any other value throws.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = G5.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume there is nothing left to do beyond checking the result.
            a.a_2.d(result)
        } else {
            a.a_2.d(result)
            // The loader gets a null completion, so it is built fresh on each start rather than
            // copied.
            val applyFilterJobLoader = ApplyFilterJobLoader(
                context,
                statusState,
                sortState,
                priceState,
                dateState,
                distanceState,
                null
            )
            // Set before the call so a suspension resumes in the state 1 branch.
            label = 1
            if (Y5.z.h(applyFilterJobLoader, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return B5.C_2.a
    }

    override fun create(value: Any?, completion: F5.d_2<*>): F5.d_2<B5.C_2> {
        // The copy keeps the same context and states, with the new completion.
        return ApplyFilterJob(context, statusState, sortState, priceState, dateState, distanceState, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Starts a fresh copy at label 0 for each invocation.
        return (create(scope, completion as F5.d_2<*>) as ApplyFilterJob).invokeSuspend(B5.C_2.a)
    }
}
