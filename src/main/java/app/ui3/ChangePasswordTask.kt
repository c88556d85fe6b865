/*
 * Submits a payment password change with a fresh nonce and timestamp, and calls onSuccess if the
 * change succeeds. If the request is rejected or throws, it shows a message, clears all three
 * password fields and returns stepState to step 0.
 */
package app.ui3

import app.api.SessionManager
import app.snapshot.MutableState
import app.snapshot.StateHolder
import app.ui3.PasswordSteps.setStep

suspend fun ChangePasswordTask(
    onSuccess: () -> Unit,
    loadingState: MutableState<Boolean>,
    messageState: MutableState<String?>,
    oldPasswordState: MutableState<String>,
    newPasswordState: MutableState<String>,
    confirmPasswordState: MutableState<String>,
    stepState: StateHolder
) {
    loadingState.value = true
    // Clears any earlier message so a stale error is not shown during the new attempt.
    messageState.value = null
    try {
        val api = SessionManager.getAuthApi()
        val nonce = SessionManager.generateNonce()
        val timestamp = SessionManager.currentTimestamp()
        // Only the old and new passwords are sent; the confirmation value is never included.
        val body = mapOf(
            "oldPassword" to oldPasswordState.value,
            "newPassword" to newPasswordState.value
        )
        val response = api.changePayPassword(nonce, timestamp, body)
        if (response.success) {
            onSuccess()
        } else {
            messageState.value = response.message ?: "修改失败"
            oldPasswordState.value = ""
            newPasswordState.value = ""
            confirmPasswordState.value = ""
            setStep(stepState, 0)
        }
    } catch (_: Exception) {
        messageState.value = "网络错误"
        oldPasswordState.value = ""
        newPasswordState.value = ""
        confirmPasswordState.value = ""
        setStep(stepState, 0)
    }
    loadingState.value = false
}
