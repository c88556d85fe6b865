/*
 * Confirms a login for one account name by running the confirmation call on the IO dispatcher,
 * then reports the result through shared states. Success sets the success flag; a rejected
 * response or any exception sets a message, using the server or exception text with a fixed
 * fallback.
 */
package app.ui3

import app.snapshot.MutableState
import com.belleno.app.data.model.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginConfirmer(private val successState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val accountName: String) {

   suspend fun confirm() {
      var error: Exception? = null
      try {
         val response = withContext(Dispatchers.IO,
             ConfirmLoginCall(accountName)) as ApiResponse<*>
         try {
            if (response.success) {
               successState.value = true
            } else {
               messageState.value = response.message ?: "登录确认失败"
            }
         } catch (e: Exception) {
            error = e
         }
      } catch (e: Exception) {
         error = e
      }
      if (error != null) {
         messageState.value = error.message ?: "登录确认失败"
      }
      // Reached after either outcome, so the loading flag does not stay set after an error.
      loadingState.value = false
   }
}
