/*
 * Sends a password change and reports the outcome through messageState. The request always carries
 * newPassword plus either the verification code or the old password, as chosen by
 * useVerificationCode. After a successful change the profile is fetched and saved before onSuccess
 * runs.
 */
package app.ui3

import com.belleno.app.R
import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun ChangePasswordRequest(
    useVerificationCode:   Boolean,
    context:               Context,
    onSuccess:             () -> Unit,
    newPasswordState:      MutableState<String>,
    verificationCodeState: MutableState<String>,
    oldPasswordState:      MutableState<String>,
    messageState:          MutableState<String>
) {
    try {
        val map = linkedMapOf<String, String>(
            "newPassword" to newPasswordState.value
        )
        if (useVerificationCode) {
            map["verificationCode"] = verificationCodeState.value
        } else {
            map["oldPassword"] = oldPasswordState.value
        }

        val resp = SessionManager.getAuthApi().changePassword(map)
        messageState.value = if (resp.success) {
            context.getString(R.string.password_changed)
        } else {
            // A failed response shows the server's message when present, otherwise the localized
            // failure text.
            resp.message ?: context.getString(R.string.password_change_failed)
        }

        if (resp.success) {
            // 刷新用户信息
            try {
                val profile = SessionManager.getAuthApi().getProfile()
                if (profile.success && profile.data != null) {
                    SessionManager.saveUser(profile.data)
                }
            } catch (_: Exception) { /* 刷新失败不影响主流程 */ }
            onSuccess()
        }
    } catch (ex: Exception) {
        // Any exception, including one thrown by onSuccess, replaces the status text; one without
        // a message leaves it empty.
        messageState.value = ex.message ?: ""
    }
}
