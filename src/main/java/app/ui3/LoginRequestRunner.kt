/*
 * Verifies a login challenge on the IO dispatcher and reports through callbacks. onError is
 * cleared first, onFinished brackets the attempt with true and then false, and successful data
 * goes to onSuccess.
 */
package app.ui3

import com.belleno.app.data.model.LoginChallenge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginRequestRunner(
    onError: (String?) -> Unit,
    onFinished: (Boolean) -> Unit,
    onSuccess: (com.belleno.app.data.model.AuthData) -> Unit,
    challenge: LoginChallenge,
    loading: androidx.compose.runtime.MutableState<String>
) {
    onError(null)
    onFinished(true)
    try {
        val response = withContext(Dispatchers.IO) {
            VerifyChallengeTask(challenge = challenge, passwordState = loading).run()
        }
            if (response.success && response.data != null) {
                onSuccess(response.data)
            } else {
                onError(response.message ?: "密码错误")
            }
        } catch (e: Exception) {
            // Any exception becomes an error text with the network prefix, followed by the
            // exception's message when it has one.
            onError("网络错误：" + (e.message ?: ""))
    } finally {
        onFinished(false)
    }
}
