/*
 * Checks a password with the auth API and updates the login screen's state from the result. On
 * success it stores the ticket, clears the password input and sets step to 4. On any failure it
 * sets errorMessage instead. isLoading ends as false on every path.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.ui.ApiException
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.BellenoIdTicket

suspend fun loginWithPassword(
    passwordInput: MutableState<String>,
    ticket: MutableState<String?>,
    step: MutableIntState,
    errorMessage: MutableState<String?>,
    isLoading: MutableState<Boolean>
) {
    try {
        val api = SessionManager.getAuthApi()
        val resp: ApiResponse<BellenoIdTicket> = api.verifyBellenoIdPassword(
            mapOf("password" to passwordInput.value)
        )
        // A success flag alone is not enough, because a null or blank ticket falls through to the
        // error message.
        if (resp.success && !resp.data?.ticket.isNullOrBlank()) {
            ticket.value = resp.data?.ticket
            passwordInput.value = ""
            step.intValue = 4
            // isLoading is cleared here because the early return skips the reset at the end.
            isLoading.value = false
            return
        }
        errorMessage.value = resp.message ?: "密码错误"
    } catch (e: ApiException) {
        // Uses the first element of the parsed pair, and falls back to a message built from the
        // exception's code.
        val errorBody = IdentityScreens.parseErrorBody(e).first
        errorMessage.value = errorBody ?: "验证失败（${e.code()}）"
    } catch (e: Exception) {
        errorMessage.value = "验证失败，请检查网络"
    }
    isLoading.value = false
}
