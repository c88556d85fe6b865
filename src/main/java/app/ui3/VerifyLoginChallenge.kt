/*
 * Verifies a login challenge on the IO dispatcher and reports the result through callbacks.
 * onSuccess gets the auth data, and onError gets the server message, a default text or a network
 * error.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.AuthData
import com.belleno.app.data.model.LoginChallenge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun verifyLoginChallenge(
    challenge: LoginChallenge,
    loginState: MutableState<String?>,
    onLoading: (Boolean) -> Unit,
    onError: (String?) -> Unit,
    onSuccess: (AuthData) -> Unit
) {
    // Clears any earlier error before loading starts.
    onError(null)
    onLoading(true)
    try {
        val response = withContext(Dispatchers.IO) { verifyCodeTask(challenge, loginState) }
        if (response.success && response.data != null) {
            onSuccess(response.data!!)
        } else {
            onError(response.message ?: "验证失败")
        }
    } catch (e: Exception) {
        onError("网络错误：${e.message ?: ""}")
    } finally {
        // finally resets the loading flag after success, failure or an exception.
        onLoading(false)
    }
}
