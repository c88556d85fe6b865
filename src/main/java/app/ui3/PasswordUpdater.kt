/*
 * Submits the pay password with a fresh nonce and timestamp and calls onSuccess when the response
 * succeeds. A rejected response shows its message, or a default, and a thrown exception shows a
 * network error. Both failure paths clear the two password fields and return to page 0.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.SessionManager

private class PasswordUpdater(private val onSuccess: () -> Unit, private val isLoading: MutableState<Boolean>, private val error: MutableState<String?>, private val password: MutableState<String>, private val confirmPassword: MutableState<String>, private val currentPage: MutableIntState) {
    suspend fun update() {
        isLoading.value = true
        error.value = null
        try {
            // Only password is sent; confirmPassword is just cleared on failure here.
            val response = SessionManager.getAuthApi().setPayPassword(SessionManager.generateNonce(), SessionManager.currentTimestamp(), mapOf("password" to password.value))
            if (response.success) {
                onSuccess()
            } else {
                val message = response.message
                val errorText = message ?: "设置失败"
                error.value = errorText
                password.value = ""
                confirmPassword.value = ""
                currentPage.intValue = 0
            }
        } catch (e: Exception) {
            error.value = "网络错误"
            password.value = ""
            confirmPassword.value = ""
            currentPage.intValue = 0
        }
        // Reached after success and both failure paths, since every exception is caught above.
        isLoading.value = false
    }
}
