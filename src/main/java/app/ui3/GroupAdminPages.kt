package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import app.ui.compose.OrderActionHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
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
import com.belleno.app.data.model.GroupInviteCode
import com.belleno.app.data.model.GroupMember
import kotlinx.coroutines.launch

/*
 * Route groupAdmins/{groupId} (AppNavGraph): the group's blocked keywords
 * (ChatSubmitAction 1, SaveFilterRulesCoroutine) and content-filter switches (ModerationToggleAction, FilterRulesUploader), its members with a member removed (GroupMemberRemover2), and the invite
 * link shown (fetchInviteCode) and its card (ChatScreenContent: the QR code, the code, its reset through
 * PinActionHandler 2 = InviteCodeLoader, and its close). The group settings screen that called them
 * is out of the build; this is its plainest form around those actions. Admins are made and unmade on
 * the group manage page (MemberRolesSection).
 */
@Composable
fun GroupAdminsPage(groupId: Int, onBack: () -> Unit) {
    val context = LocalContext.current
    val members = remember { mutableStateOf<List<GroupMember>>(emptyList()) }
    val keyword = remember { mutableStateOf("") }
    val blockWords = remember { mutableStateOf<List<String>>(emptyList()) }
    val filterSettings = remember { mutableStateOf<Map<String, Any?>>(emptyMap()) }
    val filterStatus = remember { mutableStateOf("") }
    val ruleMessage = remember { mutableStateOf<String?>(null) }
    val removeMessage = remember { mutableStateOf<String?>(null) }
    val invite = remember { mutableStateOf<GroupInviteCode?>(null) }
    val inviteLoading = remember { mutableStateOf(false) }
    val inviteCard = remember { mutableStateOf(false) }
    val inviteCodeText = remember { mutableStateOf("") }
    val myRole = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(invite.value) { inviteCodeText.value = invite.value?.code.orEmpty() }
    val scope = rememberCoroutineScope()
    LaunchedEffect(groupId) {
        fetchInviteCode(groupId, invite, inviteLoading)
        myRole.value = app.data.GroupRepository.getGroupDetail(groupId)?.group?.myRole
        categoryListLoader(groupId, members)
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("屏蔽词与邀请链接")
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(keyword.value, { keyword.value = it }, Modifier.weight(1f), label = { Text("屏蔽关键词") }, singleLine = true)
            @Suppress("UNCHECKED_CAST") // the keyword add (ChatSubmitAction 1: the word listed, then SaveFilterRulesCoroutine)
            TextButton(enabled = keyword.value.isNotBlank(), onClick = ChatSubmitAction(scope, keyword, blockWords, groupId, context, filterSettings, filterStatus) as () -> Unit) { Text("保存关键词") }
        }
        if (blockWords.value.isNotEmpty()) Text(blockWords.value.joinToString("、"), Modifier.padding(horizontal = 16.dp))
        // Each word's removal is OrderActionHandler 2 (the word dropped, then SaveFilterRulesCoroutine).
        Row(Modifier.padding(horizontal = 8.dp)) {
            blockWords.value.forEach { word ->
                TextButton(onClick = OrderActionHandler(scope, blockWords, word, groupId, context, filterSettings, filterStatus)) { Text("删除 $word") }
            }
        }
        if (filterStatus.value.isNotEmpty()) Text(filterStatus.value, Modifier.padding(horizontal = 16.dp))
        // The switches for the other filter rules: ModerationToggleAction kinds 0-3, in this key order.
        listOf("屏蔽广告" to "blockAds", "屏蔽链接" to "blockLinks", "屏蔽二维码" to "blockQRCode", "屏蔽敏感内容" to "blockSensitive").forEachIndexed { kind, (label, key) ->
            val on = filterSettings.value[key] == true
            Row(Modifier.fillMaxWidth().toggleable(on) { ModerationToggleAction(groupId, kind, filterSettings, blockWords, ruleMessage, scope, context)() }.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(label, Modifier.weight(1f))
                Switch(on, null)
            }
        }
        ruleMessage.value?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("邀请链接：" + (invite.value?.inviteUrl ?: invite.value?.code).orEmpty(), Modifier.weight(1f))
            TextButton(onClick = { inviteCard.value = true }) { Text("邀请码") }
        }
        if (inviteCard.value) {
            @Suppress("UNCHECKED_CAST") // the invite card; only the owner and admins may reset it
            (ChatScreenContent(myRole.value == "owner" || myRole.value == "admin", scope, groupId, inviteLoading, invite, inviteCodeText, inviteCard) as @Composable () -> Unit)()
        }
        removeMessage.value?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
        LazyColumn {
            items(members.value) { member ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("${member.nickname} (${member.role})", Modifier.weight(1f))
                    if (member.role != "owner") {
                        TextButton(onClick = { scope.launch { GroupMemberRemover2(groupId, member.id, context, members, removeMessage) } }) { Text("移出 ${member.nickname}") }
                    }
                }
            }
        }
    }
}
