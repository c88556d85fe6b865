/*
 * Launches a coroutine that asks the auth API to clear a member's admin flag in a group, then
 * updates the local member list and reports the outcome through messageState.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.R
import com.belleno.app.data.model.GroupMember
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.demoteGroupAdmin(
    groupId: Int,
    member: GroupMember,
    context: Context,
    membersState: MutableState<List<GroupMember>>,
    messageState: MutableState<String>
) {
    launch {
        try {
            SessionManager.getAuthApi().setGroupAdmin(groupId, member.id, mapOf("isAdmin" to false))
            // The list is rebuilt so that only the entry with the matching id gets role member.
            membersState.value = membersState.value.map { if (it.id == member.id) it.copy(role = "member") else it }
            messageState.value = context.getString(R.string.admin_set_success)
        } catch (e: Exception) {
            // Rethrowing cancellation lets the coroutine stop when its scope is cancelled.
            if (e is CancellationException) throw e
            // failures are reported through the message state
            messageState.value = e.localizedMessage ?: e.toString()
        }
    }
}
