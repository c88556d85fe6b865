/*
 * Logs in with a phone number and verification code and reports the result through the
 * AuthViewModel's loading, error, captcha and login-challenge state. The reply, or the business
 * code in an HTTP error body, selects one of three outcomes: a device-verification challenge, a
 * saved login, or a failure. Each exit turns loading off and then passes the outcome to the
 * optional callback.
 */
package app.chat2

import app.api.SessionManager
import com.belleno.app.util.JsonObject2
import retrofit2.HttpException
import java.io.IOException

class CodeLoginTask(
    private val viewModel: AuthViewModel,
    private val phone: String,
    private val code: String,
    private val callback: ((Boolean) -> Unit)?
) {

    suspend fun run() {
        viewModel.setLoading(true)
        viewModel.setErrorMessage(null)
        viewModel.setCaptchaRequired(false)
        // This stays true for the device-verification challenge as well, so the callback reports
        // true both when a login is saved and when a challenge is pending.
        var success = true
        
        try {
            try {
                val response = SessionManager.getAuthApi().loginByCode(mapOf("phone" to phone, "code" to code))
                if (response.code == "NEW_DEVICE_VERIFY_REQUIRED" && response.data != null) {
                    viewModel.loginChallenge.value = viewModel.toLoginChallenge(response.data)
                } else if (response.success && response.data?.token != null && response.data.user != null) {
                    viewModel.saveLogin(response.data.token, response.data.user, response.data.refreshToken)
                } else {
                    if (response.code == "NOT_REGISTERED") {
                        viewModel.setCaptchaRequired(true)
                    } else {
                        viewModel.setErrorMessage(response.message ?: "登录失败")
                    }
                    success = false
                }
            } catch (e: HttpException) {
                success = false
                val errorBody = e.response()?.errorBody()?.string() ?: ""
                // The error body may still carry a business code; unparseable bodies leave it empty
                var code = ""
                try {
                    code = JsonObject2(errorBody).optString("code", "")
                } catch (_: Exception) {
                }
                // This repeats the NOT_REGISTERED handling of a normal reply, so the captcha flag
                // is raised whether the server sends that code with a success or an error status.
                if (code == "NOT_REGISTERED") {
                    viewModel.setCaptchaRequired(true)
                } else {
                    viewModel.setErrorMessage(viewModel.extractErrorMessage(e) ?: "登录失败")
                }
            } catch (e: IOException) {
                val rawMessage = e.message?.trim().orEmpty()
                // Blank messages and low-level "Unable to…" or "Failed to…" texts become one
                // generic retry message, and anything else is shown as sent; for example, "Unable
                // to resolve host" becomes the generic text.
                val friendlyMessage = when {
                    rawMessage.isBlank() -> "网络错误，请重试"
                    rawMessage.startsWith("Unable to") -> "网络错误，请重试"
                    rawMessage.startsWith("Failed to") -> "网络错误，请重试"
                    else -> rawMessage
                }
                viewModel.setErrorMessage(friendlyMessage)
                viewModel.loading.value = false
                callback?.invoke(false)
                // This returns early and skips the shared tail, which is why loading and the
                // callback are handled here.
                return
            } catch (e: Exception) {
                viewModel.setErrorMessage("网络错误: ${e.message ?: "请重试"}")
                viewModel.loading.value = false
                callback?.invoke(false)
                return
            }
        } catch (e: Throwable) {
            viewModel.setLoading(false)
            callback?.invoke(false)
            throw e
        }
        viewModel.setLoading(false)
        callback?.invoke(success)
    }
}
