package app.ui2

import app.ui3.ResetStep

/**
 * Written from AuthActions kind 1 (kind 1 here): once the reset's code is sent, the step moves to the
 * code and the resend countdown starts at 60 seconds.
 */
class StateSetter(private val countdown: S0.b0_2, private val step: S0.c0_2<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        step.value = ResetStep.CODE
        countdown.intValue = 60
    }
}
