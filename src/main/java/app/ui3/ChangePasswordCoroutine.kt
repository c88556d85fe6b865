/*
 * Sets the pay password using a fresh nonce and timestamp, raising loading for the duration and
 * reporting the outcome through success or errorMessage.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun changePasswordCoroutine(loading: MutableState<Boolean>, password: MutableState<String>, success: MutableState<Boolean>, errorMessage: MutableState<String>) {
    loading.value = true
    try {
        val response = SessionManager.getAuthApi().setPayPassword(SessionManager.generateNonce(), SessionManager.currentTimestamp(), mapOf("password" to password.value))
        if (response.success) {
            success.value = true
        } else {
            errorMessage.value = response.message ?: "设置失败"
        }
    } catch (e: Exception) {
        // Request or parsing exceptions fall back to the same text when they carry no message.
        errorMessage.value = e.message ?: "设置失败"
    }
    loading.value = false
}
