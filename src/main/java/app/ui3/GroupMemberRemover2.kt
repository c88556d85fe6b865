/*
 * Asks the server to remove one member from a group. When the response reports success, that
 * member is dropped from membersState by id and a string resource is written into errorState. A
 * thrown exception writes a different resource instead. An unsuccessful response changes neither
 * state.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.GroupMember

suspend fun GroupMemberRemover2(
    groupId: Int,
    memberId: Int,
    context: Context,
    membersState: MutableState<List<GroupMember>>,
    errorState: MutableState<String?>
) {
    try {
        val api = SessionManager.getAuthApi()
        val response = api.removeGroupMember(groupId, memberId)
        if (response.success) {
            val currentMembers = membersState.value
            membersState.value = currentMembers.filter { it.id != memberId }
            errorState.value = context.getString(2131821048)
        }
    } catch (e: Exception) {
        errorState.value = context.getString(2131821071)
    }
}
