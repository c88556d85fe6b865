/*
 * Asks the API to send a phone-change verification code to the number currently in phoneState, and
 * writes the result text to messageState. Only a successful response starts the 60-second
 * countdown. A failure or exception leaves the countdown unchanged and shows the server or
 * exception message, or an empty string.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun PhoneChangeCodeSender(
    messageState: MutableState<String>,
    countdownState: MutableState<Int>,
    phoneState: MutableState<String>,
    appContext: Context
) {
    try {
        SessionManager.getAuthApi().sendVerifyCode(
            mapOf("type" to "changePhoneNew", "phone" to phoneState.value)
        ).let { response ->
            messageState.value =
                if (response.success) {
                    countdownState.value = 60
                    appContext
                        .getString(com.belleno.app.R.string.owner_dashboard_verify_code_sent)
                } else {
                    response.message ?: ""
                }
        }
    } catch (exception: Exception) {
        messageState.value = exception.message ?: ""
    }
}
