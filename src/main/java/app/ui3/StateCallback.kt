package app.ui3

/**
 * Written from AuthActions kind 1, the password reset: 27 is the captcha's cancel (the loading flag
 * drops), 28 the reset's success (the step moves to success).
 */
class StateCallback(private val kind: Int, private val state: S0.c0_2<Any?>) : () -> Unit {
    override fun invoke() {
        if (kind == 27) state.value = false else state.value = ResetStep.SUCCESS
    }
}
