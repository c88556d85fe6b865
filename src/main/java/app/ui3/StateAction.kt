package app.ui3

import androidx.compose.runtime.MutableState

/**
 * A click handler on one state, by kind (the callers build it and name no body):
 * 23, the group invite card's footer (GroupCardRenderer), closes the card: its shown flag goes false;
 * 9, the payment sheet's 使用支付密码 (PaymentSheetContent's biometric panel), goes back to the keypad.
 */
class StateAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 23 || kind == 9) (state as MutableState<Boolean>).value = false
    }
}
