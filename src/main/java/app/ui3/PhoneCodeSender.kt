/*
 * Requests a verification code of type "changePhoneCurrent". On success it sets the countdown to
 * 60 and shows the sent notice; on a failed response or an exception it shows that message
 * instead.
 */
package app.ui3

import android.content.Context
import app.api.SessionManager
import com.belleno.app.R

class PhoneCodeSender(
    private val countdown: S0.c0_2<Int>,
    private val message: S0.c0_2<String>,
    private val context: Context
) {
    suspend fun send() {
        try {
            val resp = SessionManager.getAuthApi().sendVerifyCode(mapOf("type" to "changePhoneCurrent"))
            if (resp.success) {
                // The countdown is set only on success, so a failed request leaves it unchanged.
                countdown.value = 60
                message.value = context.getString(R.string.verify_code_sent)
            } else {
                message.value = resp.message ?: ""
            }
        } catch (e: Exception) {
            message.value = e.message ?: ""
        }
    }
}
