/*
 * Sends the currently selected user ids to the group through the API's inviteToGroup call, and
 * runs onSuccess only when the response reports success.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

class GroupMemberRemover(
    private val groupId: Int,
    private val onSuccess: () -> Unit,
    private val selectedUserIds: MutableState<Set<Int>>,
    private val loading: MutableState<Boolean>
) {

    @Suppress("DuplicatedCode")
    suspend fun remove() {
        try {
            val body = mapOf("userIds" to selectedUserIds.value.toList())
            val response = SessionManager.api.inviteToGroup(groupId, body)
            if (response.success) {
                onSuccess()
            }
        } catch (_: Exception) {
        }
        // Every exception is caught above, so loading is cleared after both success and failure,
        // and the selection is left unchanged.
        loading.value = false
    }
}
