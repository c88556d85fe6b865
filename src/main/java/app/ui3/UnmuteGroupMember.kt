package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.GroupMember

suspend fun unmuteGroupMember(
    groupId: Int,
    member: GroupMember,
    context: Context,
    membersState: MutableState<List<GroupMember>>,
    messageState: MutableState<String?>
) {
    try {
        SessionManager.api.setGroupMemberMute(groupId, member.id, mapOf("muted" to false))
        // The local list changes only after the server call returns, and only the entry with the
        // matching id is replaced.
        membersState.value = membersState.value.map {
            if (it.id == member.id) it.copy(isMuted = false) else it
        }
        messageState.value = context.getString(2131821079)
    } catch (e: Exception) {
        // On a failure the member list stays unchanged and the error is set as the message.
        messageState.value = e.localizedMessage ?: e.toString()
    }
}
