/*
 * Checks a payment password with the server, signing the request with a fresh nonce and timestamp.
 * The outcome is reported through the loading, error, password and user state.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.SessionManager

class VerifyPaymentPasswordAction(
    private val password: String,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val passwordState: MutableState<String?>,
    private val userState: MutableIntState
) {
    suspend operator fun invoke() {
        loadingState.value = true
        errorState.value = null
        try {
            val nonce = SessionManager.generateNonce()
            val timestampSec = SessionManager.currentTimestamp()
            val response = SessionManager.getAuthApi().verifyPayPassword(
                payNonce = nonce,
                payTimestamp = timestampSec,
                data = mapOf("password" to passwordState.value.orEmpty())
            )
            if (response.success) {
                // On success userState becomes 1 and passwordState takes the constructor's
                // password. A rejected response or an exception clears passwordState instead.
                userState.intValue = 1
                passwordState.value = password
            } else {
                errorState.value = "支付密码错误"
                passwordState.value = ""
            }
        } catch (_: Exception) {
            errorState.value = "网络错误"
            passwordState.value = ""
        }
        // Loading is cleared on every path, since both failure cases are handled inside the try.
        loadingState.value = false
    }
}
