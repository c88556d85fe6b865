/*
 * Resets a password through the auth API, keeping loading true for the whole call and reporting
 * any failure through setErrorMessage. onSuccess runs only when the response reports success.
 */
package app.chat2

import app.api.ApiException
import app.api.SessionManager

internal suspend fun AuthViewModel.resetPasswordSuspend(
    phone: String,
    code: String,
    newPassword: String,
    onSuccess: () -> Unit,
) {
    loading.value = true
    setErrorMessage(null)
    try {
        val body = mapOf(
            "phone" to phone,
            "code" to code.trim(),
            "newPassword" to newPassword,
        )
        val response = SessionManager.getAuthApi().resetPassword(body)
        if (response.success) {
            onSuccess()
        } else {
            setErrorMessage(response.message ?: "重置失败")
        }
    } catch (e: ApiException) {
        setErrorMessage(extractErrorMessage(e) ?: "重置失败（${e.code()}）")
    } catch (e: Exception) {
        setErrorMessage(e.message ?: "网络错误，请重试")
    } finally {
        loading.value = false
    }
}
