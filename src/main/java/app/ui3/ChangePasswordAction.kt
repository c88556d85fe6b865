/*
 * Asks the auth API to send a change-password verification code and writes the outcome into
 * messageState, starting a countdown only when the request succeeds.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.R

class ChangePasswordAction(
    private val context: Context,
    private val countdown: MutableState<Int>,
    private val messageState: MutableState<String>,
) {
    suspend operator fun invoke() {
        try {
            val r = SessionManager.authApi.sendVerifyCode(
                mapOf("type" to "changePassword")
            )
            messageState.value = if (r.success) {
                // The 60 is stored only on success, so a failed request never starts or restarts
                // the resend countdown.
                countdown.value = 60
                context.getString(R.string.code_sent)
            } else {
                r.message ?: ""
            }
        } catch (e: Exception) {
            // Network or parsing exceptions surface as their message, or an empty string when
            // there is none.
            messageState.value = e.message ?: ""
        }
    }
}
