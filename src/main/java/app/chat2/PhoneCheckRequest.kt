/*
 * Checks a phone number and verification code with the auth API and reports one of three outcomes
 * through the callback: an existing account, a new user, or an invalid code. InvalidCode is chosen
 * only when the response or error message contains the code keyword, and only then is the view
 * model's error message set. Every other failure, including network and unexpected errors, falls
 * back to NewUser.
 */
package app.chat2

import app.api.SessionManager
import com.belleno.app.data.model.RegisterPhoneCheck
import retrofit2.HttpException
import java.io.IOException

class PhoneCheckRequest(
    private val repository: AuthViewModel,
    private val phone: String,
    private val verifyCode: String,
    private val callback: (RegisterPhoneCheck) -> Unit,
) {
    suspend fun check() {
        // Clears the previous error so that only this check's outcome can set one.
        repository.setErrorMessage(null)
        try {
            val res = SessionManager.getAuthApi().checkRegister(
                mapOf(
                    "phone" to phone,
                    "verifyCode" to verifyCode,
                )
            )
            if (res.success) {
                val data = res.data
                val account = data?.account
                // A successful response counts as Exists only when registered is true and an
                // account is present; anything else is NewUser.
                if (data != null && data.registered && account != null) {
                    callback(RegisterPhoneCheck.Exists(account))
                    return
                }
                callback(RegisterPhoneCheck.NewUser)
                return
            }
            val message = res.message.orEmpty()
            if (message.contains("验证码")) {
                repository.setErrorMessage(message)
                callback(RegisterPhoneCheck.InvalidCode)
                return
            }
            callback(RegisterPhoneCheck.NewUser)
        } catch (e: HttpException) {
            val msg = repository.extractErrorMessage(e).orEmpty()
            // Requires both e.code() in 400..499 and the keyword.
            if (e.code() in 400..499 && msg.contains("验证码")) {
                repository.setErrorMessage(msg.ifBlank { "验证码错误或已过期" })
                callback(RegisterPhoneCheck.InvalidCode)
                return
            }
            callback(RegisterPhoneCheck.NewUser)
        } catch (e: IOException) {
            val message = e.message.orEmpty()
            if (message.contains("验证码")) {
                repository.setErrorMessage(message)
                callback(RegisterPhoneCheck.InvalidCode)
            } else {
                callback(RegisterPhoneCheck.NewUser)
            }
        } catch (_: Exception) {
            callback(RegisterPhoneCheck.NewUser)
        }
    }
}
