/*
 * Receives the outcome of a biometric prompt: success hands the pay password kept in the encrypted
 * store to onSuccess, and failure reports either a cancel or an error message.
 */
package app.asr

import androidx.fragment.app.s_2
import app.account.ui.e4_2

class BiometricAuthCallback(
    private val onSuccess: (String) -> Unit,
    private val onError: (String) -> Unit,
    private val activity: s_2,
    private val onCancel: () -> Unit
) : e4_2() {
    override fun b(result: r.q_2) {
        val saved = try {
            BellenoHelper.createEncryptedStore(activity)
                .getString("pay_password_enc", null)
        } catch (e: Throwable) { null }
        if (saved != null) onSuccess(saved) else onError("支付数据丢失，请重新开启面容支付")
    }
    override fun a(errorCode: Int, errString: CharSequence) {
        // 错误码 10 和 13 视为取消
        if (errorCode == 10 ||
            errorCode == 13) { onCancel() }
        else onError(errString.toString())
    }
}
