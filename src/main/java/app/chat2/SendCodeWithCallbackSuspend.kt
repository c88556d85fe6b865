/*
 * Requests a login code with an empty nvc value and reports (sent, failedOnCaptcha) to a required
 * callback; each path sets or clears the error message first.
 */
package app.chat2

import app.api.SessionManager

/**
 * [callback] receives (sent, failedOnCaptcha).
 */
internal suspend fun AuthViewModel.sendCodeWithCallbackSuspend(
    phone: String,
    turnstileToken: String,
    callback: (Boolean, Boolean) -> Unit
) {
    setErrorMessage(null)
    try {
        val body = buildLoginParams(phone, "", turnstileToken)
        val response = SessionManager.getAuthApi().sendLoginCode(body)
        if (response.success) {
            callback.invoke(true, false)
        } else {
            val message = response.message ?: "发送失败"
            setErrorMessage(message)
            callback.invoke(false, isCaptchaMessage(response.message))
        }
    } catch (e: app.api.ApiException) {
        val message = extractErrorMessage(e)
        setErrorMessage(message ?: "发送失败")
        callback.invoke(false, isCaptchaMessage(message))
    } catch (e: java.io.IOException) {
        // Null or whitespace IO messages become empty and show a generic network message; any
        // other text is shown and checked for captcha as it is.
        val message = e.message?.trim().orEmpty()
        setErrorMessage(if (message.isBlank()) "网络错误，请重试" else message)
        callback.invoke(false, isCaptchaMessage(message))
    } catch (e: Exception) {
        // Other exceptions are never counted as captcha failures.
        setErrorMessage(e.message ?: "网络错误，请重试")
        callback.invoke(false, false)
    }
}
