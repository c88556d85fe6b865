/*
 * Sends the captcha login request on the IO dispatcher. On success it marks the code as sent and
 * sets countdown to 60; a rejected or failed request reports a message through onError.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.LoginChallenge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SendVerificationCodeAction(
    onError: (String) -> Unit,
    onFinished: (Boolean) -> Unit,
    challenge: LoginChallenge,
    phone: String,
    codeSent: MutableState<Boolean>,
    countdown: MutableState<Int>
) {
    try {
        val resp = withContext(Dispatchers.IO) {
            CaptchaLoginRequest(challenge, phone).send()
        }
        if (resp.success) {
            codeSent.value = true
            countdown.value = 60
        } else {
            onError(resp.message ?: "发送失败")
        }
    } catch (e: Exception) {
        onError("网络错误：" + (e.message ?: ""))
    } finally {
        // Runs after every outcome, including exceptions.
        onFinished(false)
    }
}
