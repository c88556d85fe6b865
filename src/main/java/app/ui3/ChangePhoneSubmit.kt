/*
 * Submits a phone-number change through SessionManager.authApi using the new phone and password
 * from state, and adds the verification code only when it has six characters. It writes a
 * user-facing result into messageState. On success it refreshes the profile into SessionManager
 * and userState, then calls onDone. It is a suspend call, so callers must run it from a coroutine.
 */
package app.ui3

import com.belleno.app.R
import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.User

/** 更换手机号提交 */
class ChangePhoneSubmit(
    private val context: Context,
    private val onDone: () -> Unit,
    private val newPhoneState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val codeState: MutableState<String>,
    private val messageState: MutableState<String?>,
    private val userState: MutableState<User?>,
) {
    suspend operator fun invoke() {
        try {
            val newPhone = newPhoneState.value
            val password = passwordState.value
            val body = mutableMapOf<String, String>("newPhone" to newPhone, "password" to password).also {
                // Any other length, including empty, leaves the code key out of the request body.
                if (codeState.value.length == 6) {
                    it["verificationCodeForNew"] = codeState.value
                }
            }
            val resp = SessionManager.authApi.changePhone(body)
            val msg = if (resp.success)
                context.getString(R.string.change_phone_success)
            else
                resp.message ?: context.getString(R.string.change_phone_failed)

            messageState.value = msg

            if (resp.success) {
                // 刷新用户资料
                try {
                    val profileResp = SessionManager.authApi.getProfile()
                    if (profileResp.success && profileResp.data != null) {
                        SessionManager.saveUser(profileResp.data)
                        userState.value = profileResp.data
                    }
                } catch (err: Exception) {
                    // 刷新失败不影响更换结果
                }
                // This runs after every successful change, even when the profile refresh threw or
                // returned no data.
                onDone()
            }
        } catch (e: Exception) {
            // A thrown error replaces the message with its text, or with an empty string when it
            // has none. onDone is not called in that case.
            messageState.value = e.message ?: ""
        }
    }
}
