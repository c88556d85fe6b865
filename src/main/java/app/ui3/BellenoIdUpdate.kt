/*
 * Submits a trimmed new Belleno ID with an optional ticket, and on success copies the returned
 * status into screen state, the file-level lastBellenoIdStatus and the saved session user, then
 * refreshes the profile. A PASSWORD_REQUIRED error code clears the ticket, sets the password hint
 * and opens dialog 3. Any other failure only sets errorMessage. loadingState is cleared in every
 * outcome.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.BellenoIdStatus
import androidx.compose.runtime.MutableState
import app.snapshot.StateHolder

suspend fun updateBellenoId(
    bellenoIdInput: MutableState<String>, ticketInput: MutableState<String?>, bellenoIdStatus: MutableState<BellenoIdStatus?>,
    bellenoIdValue: MutableState<String?>, errorMessage: MutableState<String?>, passwordHint: MutableState<String?>,
    dialogState: StateHolder, loadingState: MutableState<Boolean>
) {
    try {
        // A null ticket is sent as an empty string.
        val response = SessionManager.getAuthApi().setBellenoId(mapOf("bellenoId" to bellenoIdInput.value.trim(), "ticket" to (ticketInput.value ?: "")))
        if (response.success && response.data != null) {
            bellenoIdStatus.value = response.data
            lastBellenoIdStatus = response.data
            bellenoIdValue.value = response.data.bellenoId
            bellenoIdInput.value = ""
            val cu = SessionManager.getCurrentUser()
            // The local user gets the new ID first, so it is saved even when the profile fetch
            // below fails.
            if (cu != null) SessionManager.saveUser(cu.copy(bellenoId = response.data.bellenoId))
            try {
                val user = SessionManager.getAuthApi().getProfile()
                if (user.success && user.data != null) SessionManager.saveUser(user.data)
            } catch (e2: Exception) { null }
        } else { errorMessage.value = response.message ?: "修改失败" }
    } catch (e: ApiException) {
        // The body's message wins; without one the HTTP code is shown.
        val (msg, code) = IdentityScreens.parseErrorBody(e)
        errorMessage.value = msg ?: "修改失败（${e.code()}）"
        if (code == "PASSWORD_REQUIRED") { ticketInput.value = null; passwordHint.value = msg; openDialog(dialogState, 3) }
    } catch (e: Exception) { errorMessage.value = "修改失败，请检查网络" }
    finally { loadingState.value = false }
}
