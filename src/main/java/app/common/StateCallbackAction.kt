package app.common

import androidx.compose.runtime.MutableState

/**
 * A click that hands a state's current value to a callback. The one kind that a file builds is 14,
 * the confirm of app/address/PaymentConfirmDialog.java (the entered pay password to onConfirm).
 */
class StateCallbackAction(
    private val callback: (Any?) -> Any?,
    private val state: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        callback(state.value)
    }
}
