/*
 * Asks the authenticated API to regenerate a group's invite code and publishes the returned code
 * into shared state, raising a loading flag for the duration of the call.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.GroupInviteCode

class InviteCodeLoader(
    private val groupId: Int,
    private val isLoading: MutableState<Boolean>,
    private val inviteCode: MutableState<GroupInviteCode?>
) {
    suspend fun load() {
        isLoading.value = true
        try {
            val api = SessionManager.getAuthApi()
            val response = api.regenerateGroupInviteCode(groupId)
            // An unsuccessful response or any exception keeps the previous code, and the loading
            // flag is cleared in both cases.
            if (response.success) {
                inviteCode.value = response.data
            }
        } catch (_: Exception) { }
        isLoading.value = false
    }
}
