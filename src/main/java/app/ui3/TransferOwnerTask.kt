/*
 * Asks the server to change a group member's role. On success, the local list is updated so the
 * chosen user becomes owner and the current user becomes a member, and each outcome shows a toast.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.GroupMember
import com.belleno.app.data.model.User

suspend fun transferOwnerTask(
    groupId: Int,
    userId: Int,
    toastState: MutableState<String?>,
    membersState: MutableState<List<GroupMember>>,
    currentUser: User?
) {
    try {
        val response = SessionManager.getAuthApi().changeGroupMemberRole(groupId, userId)
        if (response.success) {
            toastState.value = "群主已转让"
            // Example: with members 1 (current user, owner) and 2, transferring to 2 makes 2 owner
            // and 1 member. If currentUser is null, only the target changes.
            membersState.value = membersState.value.map { member ->
                when {
                    member.id == userId -> member.copy(role = "owner")
                    currentUser != null && member.id == currentUser.id -> member.copy(role = "member")
                    else -> member
                }
            }
        } else {
            toastState.value = response.message ?: "转让失败"
        }
    } catch (e: Exception) {
        // Any exception leaves the member list unchanged.
        toastState.value = "转让失败，请重试"
    }
}
