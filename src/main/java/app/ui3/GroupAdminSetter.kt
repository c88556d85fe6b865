/*
 * Marks a group member as admin on the server, then mirrors the change in the local member list
 * and reports the outcome through a message state.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import app.api.SessionManager
import com.belleno.app.R
import com.belleno.app.data.model.GroupMember

/** 设置管理员 */
suspend fun GroupAdminSetter(
    groupId: Int, member: GroupMember, context: Context,
    membersState: MutableState<List<GroupMember>>, messageState: MutableState<String>
) {
    try {
        SessionManager.getAuthApi().setGroupAdmin(groupId, member.id, mapOf("isAdmin" to true))
        membersState.value = membersState.value.map { if (it.id == member.id) it.copy(role = "admin") else it }
        messageState.value = context.getString(R.string.group_settings_set_admin_success)
    } catch (e: Exception) {
        // Cancellation is rethrown so that coroutine cancellation still propagates instead of
        // being shown as an error message.
        if (e is CancellationException) throw e
        messageState.value = e.localizedMessage ?: e.toString()
    }
}
