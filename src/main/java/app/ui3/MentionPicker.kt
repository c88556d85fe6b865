package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belleno.app.data.model.GroupMember

/**
 * The group's members to mention ("@" in the chat input, ChatInputBar), oneself left out: a tap
 * hands the member's nickname to onSelect; "取消" closes the list.
 */
@Composable
fun MentionPicker(groupId: Int, currentUserId: Int, onSelect: (String) -> Unit, onDismiss: () -> Unit) {
    val members = remember(groupId) { mutableStateOf<List<GroupMember>>(emptyList()) }
    // The member load (categoryListLoader): the members, or none when the request fails.
    LaunchedEffect(groupId) { categoryListLoader(groupId, members) }
    Column(Modifier.fillMaxWidth().heightIn(max = 200.dp).verticalScroll(rememberScrollState())) {
        for (member in members.value) {
            if (member.id == currentUserId) continue
            Text(member.nickname, Modifier.fillMaxWidth().clickable { onSelect(member.nickname) }.padding(10.dp), fontSize = 14.sp)
        }
        Text("取消", Modifier.fillMaxWidth().clickable(onClick = onDismiss).padding(10.dp), color = Color(0xFF9CA3AF), fontSize = 13.sp)
    }
}
