/*
 * In either mode, the calling and waiting actions cancel the call through the controller, and any
 * other action runs the fallback.
 */
package app.ui3

import app.chat2.CallViewModel

/**
 * Being a () -> Unit, it can be passed wherever a plain callback lambda is expected.
 */
class StateActionInvoker(
    private val action: String,
    private val controller: CallViewModel,
    private val fallback: () -> Unit,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        if (mode == 0) {
            when (action) {
                "calling", "waiting" -> controller.cancelCall()
                else -> fallback()
            }
        } else {
            when (action) {
                "calling", "waiting" -> controller.cancelCall()
                else -> fallback()
            }
        }
    }
}
