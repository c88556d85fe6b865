package app.ui3

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import app.asr.BellenoHelper

/**
 * The payment sheet's face/fingerprint action (app/ui3/PaymentSheetContent.kt: the header's shortcut
 * and the panel's button, each with its own argument order): shows the biometric panel
 * ([panelShown]) and the system prompt on [activity] (BellenoHelper.showBiometricPrompt, which reads
 * the pay password stored when biometric pay was turned on) while [promptShown]; the password goes to
 * [onPassword] as a typed one would. A cancel (the prompt's 使用支付密码) or an error goes back to the
 * keypad.
 */
class BiometricAuthAction(
    private val activity: FragmentActivity,
    private val panelShown: MutableState<Boolean>,
    private val onPassword: (String) -> Unit,
    private val promptShown: MutableState<Boolean>
) : () -> Unit {
    constructor(activity: FragmentActivity, onPassword: (String) -> Unit, promptShown: MutableState<Boolean>, panelShown: MutableState<Boolean>) :
        this(activity, panelShown, onPassword, promptShown)

    override fun invoke() {
        panelShown.value = true
        promptShown.value = true
        val back = { promptShown.value = false; panelShown.value = false }
        BellenoHelper.showBiometricPrompt(activity, "验证身份",
            onSuccess = { promptShown.value = false; onPassword(it) },
            onCancel = back,
            onError = { back() })
    }
}
