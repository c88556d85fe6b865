/*
 * Adds one to runningCount every 1000 ms, but only when status is exactly "connected"; any other
 * status returns at once and leaves the counter alone. The first wait comes before the first
 * increment, so the count first rises one second after start and then once per second after each
 * further wait.
 */
package app.ui3

class CounterTicker(
    @JvmField val status: String,
    @JvmField val runningCount: S0.b0_2,
    completion: F5.d_2?,
) : H5.j_2(2, completion), O5.d_2 {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: F5.d_2): F5.d_2 {
        return CounterTicker(status, runningCount, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Y5.x_2, p2 as F5.d_2) as CounterTicker).invokeSuspend(B5.C_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = G5.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            a.a_2.d(result)
        } else {
            a.a_2.d(result)
            if (status != "connected") {
                return B5.C_2.a
            }
            label = 1
            if (Y5.z.i(1000L, this) === suspended) {
                return suspended
            }
        }
        // Count up once per second while connected
        do {
            val counter = runningCount as S0.k0_2
            // Each pass reads the current value and adds one, so a value set elsewhere between
            // ticks is kept and counted on from.
            counter.f(counter.e() + 1)
            label = 1
        } while (Y5.z.i(1000L, this) !== suspended)
        return suspended
    }
}
