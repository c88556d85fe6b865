package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.GroupInviteCode

/** Loads the group's invite code once; skipped when already loaded or a request is running. */
suspend fun fetchInviteCode(
    groupId: Int,
    inviteCode: MutableState<GroupInviteCode?>,
    loading: MutableState<Boolean>
) {
    // Skips when already loaded or a request is in flight, so repeated calls send at most one
    // request.
    if (inviteCode.value != null || loading.value) return
    loading.value = true
    try {
        val response = SessionManager.getAuthApi().getGroupInviteCode(groupId)
        if (response.success) {
            inviteCode.value = response.data
        }
    } catch (_: Exception) {
    }
    // Reached after success, failure or a caught exception; on failure inviteCode stays null so a
    // later call retries.
    loading.value = false
}
