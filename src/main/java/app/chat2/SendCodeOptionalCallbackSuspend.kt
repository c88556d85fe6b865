/*
 * Requests a register code using captcha values and reports the outcome to an optional callback as
 * (sent, failedOnCaptcha), after the error message has been cleared or set. Every failure path
 * sets an error message before it calls back.
 */
package app.chat2

import app.api.SessionManager

/**
 * [callback] receives (sent, failedOnCaptcha).
 */
internal suspend fun AuthViewModel.sendCodeOptionalCallbackSuspend(
    phone: String,
    nvcVal: String,
    turnstileToken: String,
    callback: ((Boolean, Boolean) -> Unit)?
) {
    setErrorMessage(null)
    try {
        val body = buildLoginParams(phone, nvcVal, turnstileToken)
        val response = SessionManager.getAuthApi().sendRegisterCode(body)
        if (response.success) {
            callback?.invoke(true, false)
        } else {
            val message = response.message ?: "发送失败"
            setErrorMessage(message)
            callback?.invoke(false, isCaptchaMessage(response.message))
        }
    } catch (e: app.api.ApiException) {
        val message = extractErrorMessage(e)
        setErrorMessage(message ?: "发送失败")
        callback?.invoke(false, isCaptchaMessage(message))
    } catch (e: java.io.IOException) {
        // A null or whitespace message becomes an empty string and so takes the blank branch; for
        // example, "HTTP 500" is replaced by a generic retry message.
        val message = e.message?.trim().orEmpty()
        setErrorMessage(
            if (message.isBlank()) {
                "网络错误，请重试"
            } else if (message.equals("Bad Request", ignoreCase = true)) {
                "请求失败，请重试"
            } else if (message.startsWith("HTTP ")) {
                "发送失败，请重试"
            } else {
                message
            }
        )
        // The captcha check uses the trimmed original text, not the replacement message shown to
        // the user.
        callback?.invoke(false, isCaptchaMessage(message))
    } catch (e: Exception) {
        setErrorMessage(e.message ?: "网络错误，请重试")
        callback?.invoke(false, false)
    }
}
