package app.actions

import android.content.Context

/**
 * Written from its one caller, AuthActions kind 3 (launched after raising loading and clearing the
 * error). No file constructs that kind, and nothing tells what it submits: this body only ends the
 * loading that its caller raised.
 */
class SubmitTask(
    private val primary: () -> Unit,
    private val secondary: () -> Unit,
    private val first: S0.c0_2<Any?>,
    private val second: S0.c0_2<Any?>,
    private val context: Context,
    private val third: S0.c0_2<Any?>,
    private val fourth: S0.c0_2<Any?>,
    private val error: S0.c0_2<Any?>,
    private val loading: S0.c0_2<Any?>,
    private val continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        loading.value = false
        return Unit
    }
}
