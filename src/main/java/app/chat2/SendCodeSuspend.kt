/*
 * Requests a forgot-password code with an empty nvc value and calls onSuccess only on success.
 * onFinished always runs from finally and carries whether the failure message was judged a captcha
 * failure; on success it is false.
 */
package app.chat2

import app.api.SessionManager

/**
 * [onFinished] is always called at the end and receives whether the failure
 * came from the captcha check.
 */
internal suspend fun AuthViewModel.sendCodeSuspend(
    phone: String,
    turnstileToken: String,
    onSuccess: () -> Unit,
    onFinished: (Boolean) -> Unit
) {
    setErrorMessage(null)
    // Stays false unless a failure branch sets it, so a success reports false.
    var turnstileFailure = false
    try {
        val body = buildLoginParams(phone, "", turnstileToken)
        val response = SessionManager.getAuthApi().sendForgotPasswordCode(body)
        if (response.success) {
            onSuccess()
        } else {
            val message = response.message ?: "发送失败"
            setErrorMessage(message)
            turnstileFailure = isCaptchaMessage(response.message)
        }
    } catch (e: app.api.ApiException) {
        val message = extractErrorMessage(e)
        setErrorMessage(message ?: "发送失败")
        turnstileFailure = isCaptchaMessage(message)
    } catch (e: Exception) {
        // Blank exception messages fall back to a generic network message.
        val message = e.message?.trim().orEmpty()
        setErrorMessage(if (message.isBlank()) "网络错误，请重试" else message)
        turnstileFailure = isCaptchaMessage(message)
    } finally {
        onFinished(turnstileFailure)
    }
}
