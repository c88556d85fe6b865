/*
 * Writes the message into messageState and false into visibleState, goes through the 3000L call,
 * and then sets messageState back to null. label separates the first run from the resume after
 * that call.
 */
package app.ui3

// Shows a message, hides the visible flag, and clears the message again after three seconds.
class FlashMessageCoroutine(
    private val message: String,
    private val messageState: S0.c0_2<Any?>,
    private val visibleState: S0.c0_2<Any?>,
    completion: F5.d_2?
) : H5.j_2(2, completion), O5.d_2 {
    var label = 0

    override fun create(value: Any?, completion: F5.d_2): F5.d_2 {
        return FlashMessageCoroutine(message, messageState, visibleState, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Y5.x_2, p2 as F5.d_2) as FlashMessageCoroutine).invokeSuspend(B5.C_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = G5.a_2.COROUTINE_SUSPENDED
        val state = label
        val messageState = this.messageState
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            a.a_2.d(result)
        } else {
            a.a_2.d(result)
            // Both writes happen before the 3000L call, so the message and the false flag are set
            // together.
            messageState.value = message
            visibleState.value = java.lang.Boolean.FALSE
            label = 1
            if (Y5.z.i(3000L, this) === suspended) {
                return suspended
            }
        }
        // Runs whether the 3000L call returned directly or by resume, and clears the message
        // unconditionally, even if another message was written meanwhile.
        messageState.value = null
        return B5.C_2.a
    }
}
