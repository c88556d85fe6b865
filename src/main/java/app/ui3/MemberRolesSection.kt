/*
 * Lets the group owner manage roles and mutes for one group. The member list loads once per
 * groupId into members, and each row action runs in the composable's coroutine scope, sharing
 * members, message and toast with the rows. The mute-all button shares muteAll and muteAllText
 * with its label and status line. Below the rows one line shows toast when set, else message
 * unless empty.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.api.SessionManager
import com.belleno.app.data.model.GroupMember
import kotlinx.coroutines.launch

/**
 * The owner's part of the group manage page (route groupManage/{groupId}): the members with their
 * roles, a member made admin (GroupAdminSetter) or an admin a member again (demoteGroupAdmin), and
 * the hand-over to a member (transferOwnerTask); mute for everyone (MuteAllToggleAction) and for one
 * member (MemberMuteAction, unmuteGroupMember).
 */
@Composable
fun MemberRolesSection(groupId: Int) {
    val context = LocalContext.current
    val members = remember { mutableStateOf<List<GroupMember>>(emptyList()) }
    val message = remember { mutableStateOf("") }
    val toast = remember { mutableStateOf<String?>(null) }
    val muteAll = remember { mutableStateOf(false) }
    val muteAllText = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // Keyed on groupId: another group cancels this load and starts a new one, while the old list
    // stays shown until the new one lands.
    LaunchedEffect(groupId) { categoryListLoader(groupId, members) }
    // With no current user me is null, so the id check below never matches and every non-owner row
    // gets the transfer and mute buttons.
    val me = SessionManager.getCurrentUser()
    Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        TextButton(onClick = { scope.launch { MuteAllToggleAction(groupId, context, muteAll, muteAllText)() } }) {
            // The label names the opposite of the current muteAll value.
            Text(if (muteAll.value) "关闭全员禁言" else "开启全员禁言")
        }
        if (muteAllText.value.isNotEmpty()) Text(muteAllText.value)
        Text("成员")
        members.value.forEach { member ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only owner and admin get a role suffix; the name's weight pushes the buttons to
                // the row's end.
                Text(member.nickname + when (member.role) { "owner" -> "（群主）"; "admin" -> "（管理员）"; else -> "" }, Modifier.weight(1f))
                // Owners get no role button, nor does any role other than the three named.
                if (member.role == "member") {
                    TextButton(onClick = { scope.launch { GroupAdminSetter(groupId, member, context, members, message) } }) { Text("设为管理员") }
                }
                if (member.role == "admin") {
                    TextButton(onClick = { scope.demoteGroupAdmin(groupId, member, context, members, message) }) { Text("取消管理员") }
                }
                if (member.role != "owner" && member.id != me?.id) {
                    TextButton(onClick = { scope.launch { transferOwnerTask(groupId, member.id, toast, members, me) } }) { Text("转让群主") }
                    // A null isMuted counts as not muted, so the row offers 禁言.
                    if (member.isMuted == true) {
                        TextButton(onClick = { scope.launch { unmuteGroupMember(groupId, member, context, members, toast) } }) { Text("解除禁言") }
                    } else {
                        TextButton(onClick = { scope.launch { MemberMuteAction(groupId, member, context, members, toast)(this) } }) { Text("禁言") }
                    }
                }
            }
        }
        (toast.value ?: message.value.ifEmpty { null })?.let { Text(it) }
    }
}
