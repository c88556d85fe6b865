package app.car.ui

/**
 * A (String) -> Unit callback that hands its argument on, selected by [kind]. Kind 13 (ActionThunk
 * 26, the payment's biometric prompt): the pay password that the prompt gives goes to [callback].
 */
class CallbackAdapter(private val kind: Int, private val callback: (Any?) -> Unit) : (String) -> Unit {
    override fun invoke(result: String) {
        when (kind) {
            13 -> callback(result)
            else -> throw IllegalStateException("app.car.ui.CallbackAdapter kind $kind")
        }
    }
}
