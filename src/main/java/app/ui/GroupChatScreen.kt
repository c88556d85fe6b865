/*
 * Renders the detail screen for one group chat. It shows cached group data at once, then refreshes
 * it from GroupRepository. Editing, reporting, the QR code, mute and pin, clearing history,
 * leaving and dissolving each open through dialogs or buttons driven by remembered Compose state
 * in GroupDetailContent. Coroutines launched in a composition-scoped scope write their results
 * back into those state fields, which recomposes the UI. Short feedback goes through one message
 * field that clears itself after two seconds. GroupSettingItem and GroupActionItem draw the list
 * rows and icon buttons, and uriToCacheFile turns a picked content Uri into a cache File for the
 * upload calls.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.api.SessionManager
import app.cache.GroupCache
import app.chat2.ChatViewModel
import app.components.GroupAvatar
import app.data.GroupRepository
import app.ui.theme.AppColors
import app.util.ContextUtils
import com.belleno.app.data.model.GroupMember
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/* ── 群详情页 ── */
@Composable
fun GroupDetailContent(
    groupId: Int,
    name: String,
    avatar: String,
    viewModel: ChatViewModel?,
    onBack: () -> Unit,
    onMute: () -> Unit,
    onBan: () -> Unit,
    onLeave: () -> Unit,
    onDelete: () -> Unit,
    onReport: (reason: String) -> Unit,
    onShare: () -> Unit
) {
    // Keyed on groupId, so the cache lookup runs again only when the screen is composed for a
    // different group. A null result means there is no cached entry, and the initial values below
    // then fall back to the arguments or to empty values.
    val groupCache = remember(groupId) { GroupCache.get(groupId) }
    val group = groupCache?.group

    // Seeded from the cache so members appear before the network call returns, then replaced by
    // the refreshed list. The remember calls below have no key, so they keep their values if
    // groupId changes while this stays composed.
    var groupMembers by remember { mutableStateOf<List<GroupMember>>(groupCache?.members?.filterIsInstance<GroupMember>() ?: emptyList()) }
    // Starts from the cached announcement and may be null; the UI shows a placeholder when it is
    // null or blank.
    var announcement by remember { mutableStateOf(group?.announcement) }
    // True only when there was no cache entry. The groupId effect sets it to false once the detail
    // request returns, whatever the result.
    var isLoading by remember { mutableStateOf(groupCache == null) }
    var showAllMembers by remember { mutableStateOf(false) }
    var showLeaveAlert by remember { mutableStateOf(false) }
    var showDeleteAlert by remember { mutableStateOf(false) }
    var showClearAlert by remember { mutableStateOf(false) }
    var showQrCode by remember { mutableStateOf(false) }
    var qrCode by remember { mutableStateOf<Bitmap?>(null) }
    var isQrLoading by remember { mutableStateOf(false) }
    // A cached name takes precedence over the name argument. The argument is used only when the
    // cache or its name is null.
    var groupName by remember { mutableStateOf(group?.name ?: name) }
    var groupAvatar by remember {
        // The cached avatar is preferred over the avatar argument, and both go through
        // SessionManager.refreshSession the same way as uploaded and refreshed avatars do later.
        mutableStateOf(group?.avatar?.let { SessionManager.refreshSession(it) } ?: SessionManager.refreshSession(avatar))
    }
    var showEditInfo by remember { mutableStateOf(false) }
    // Holds the value of groupName at first composition only. The edit action and the announcement
    // card copy groupName in again before opening the dialog, so stale text is never shown.
    var editName by remember { mutableStateOf(groupName) }
    var editAnnouncement by remember { mutableStateOf("") }
    var showReportSheet by remember { mutableStateOf(false) }
    var reportReason by remember { mutableStateOf("") }
    var reportDescription by remember { mutableStateOf("") }
    // Null means the report targets the group itself; otherwise it holds the id of the member
    // picked in the report dialog. The effect keyed on groupMembers clears it when that member is
    // gone.
    var reportTargetId by remember { mutableStateOf<Int?>(null) }
    var isSubmittingReport by remember { mutableStateOf(false) }
    // Holds the URLs returned by GroupRepository.uploadImage in the order the images were picked.
    // The whole list is sent with the report and emptied only after a successful submit.
    var reportImages by remember { mutableStateOf<List<String>>(emptyList()) }
    var isUploadingReportImage by remember { mutableStateOf(false) }
    // The single slot for toast text. Both success and failure texts use it, and each assignment
    // restarts the two-second auto-dismiss effect because that effect is keyed on this value.
    var message by remember { mutableStateOf<String?>(null) }
    var isUploadingAvatar by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Remembered per Context, so ContextUtils.wrap runs again only when the composition's Context
    // changes. The wrapped context is passed only to the avatar upload.
    val localizedContext = remember(context) { ContextUtils.wrap(context) }
    // Read again on every recomposition rather than remembered, so role checks and member filters
    // always use the current session user.
    val user = SessionManager.getCurrentUser()

    // 选择并上传群头像
    val avatarLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            // The picker callback starts a coroutine so the copy and upload do not run inside the
            // callback. The flag spans both steps, which keeps the avatar box disabled and the
            // spinner shown until the upload returns.
            scope.launch {
                isUploadingAvatar = true
                val file = uriToCacheFile(context, uri)
                // If copying to the cache fails, file is null, the upload is skipped, and url
                // stays null. That case is reported the same way as a failed upload.
                val url = file?.let { GroupRepository.uploadGroupAvatar(localizedContext, groupId, it) }
                isUploadingAvatar = false
                if (url != null) {
                    // Only a successful upload replaces the shown avatar. On failure the previous
                    // avatar stays and the toast explains why.
                    groupAvatar = SessionManager.refreshSession(url)
                } else {
                    message = "头像上传失败"
                }
            }
        }
    }

    // 举报附图
    val reportImageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            scope.launch {
                isUploadingReportImage = true
                val file = uriToCacheFile(context, uri)
                // Uses the plain upload call with no context or group id, unlike the avatar
                // upload.
                val url = file?.let { GroupRepository.uploadImage(it) }
                isUploadingReportImage = false
                if (url != null) {
                    // Builds a new list so Compose sees the change. Picking the same image twice
                    // uploads it twice and adds two URLs.
                    reportImages = reportImages + url
                } else {
                    message = "图片上传失败"
                }
            }
        }
    }

    // Starts from the cached role and is replaced by the role in the refreshed detail. The role
    // check below falls back to the member list only while this is null.
    var myRole by remember { mutableStateOf(group?.myRole) }
    // Stays null until the view model's conversation list holds a group conversation for this
    // groupId. The mute and pin actions show a toast instead of calling the view model while it is
    // null.
    var conversationId by remember { mutableStateOf<Int?>(null) }
    var isMuted by remember { mutableStateOf(false) }
    var isPinned by remember { mutableStateOf(false) }

    val brandBrush = Brush.horizontalGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)))

    // 加载群详情
    LaunchedEffect(groupId) {
        if (groupCache == null) isLoading = true
        // When the request returns null, every cached or argument value stays as it is, and only
        // the loading flag is cleared at the end.
        val detail = GroupRepository.getGroupDetail(groupId)
        if (detail != null) {
            // A null member list in the response keeps the current list rather than emptying it.
            detail.members?.let { groupMembers = it }
            detail.group?.let { g ->
                groupName = g.name ?: groupName
                myRole = g.myRole
                announcement = g.announcement
                // Assigned after groupName, so the edit field picks up the refreshed name, or the
                // old one when the response had none.
                editName = groupName
                editAnnouncement = g.announcement ?: ""
                // The avatar is replaced only when the response carries one, and it goes through
                // refreshSession like the other sources.
                g.avatar?.let { groupAvatar = SessionManager.refreshSession(it) }
            }
        }
        isLoading = false
    }

    // Runs again whenever the member list or the user id changes. It drops a chosen report target
    // that is the current user or is no longer in the list. Example: target 7 is selected, a
    // refresh returns members without id 7, and reportTargetId becomes null.
    LaunchedEffect(groupMembers, user?.id) {
        val target = reportTargetId
        if (target != null && (target == user?.id || groupMembers.none { it.id == target })) {
            reportTargetId = null
        }
    }

    LaunchedEffect(viewModel, groupId) {
        // Asks the view model to load conversations so the lookup below can find this group's
        // conversation. Nothing happens when viewModel is null.
        viewModel?.loadConversations()
    }

    // Recomputed on every recomposition. It takes the first conversation whose type is "group" and
    // whose targetId equals groupId, and it is null when none matches or there is no view model.
    val conversation = viewModel?.conversations?.firstOrNull { it.type == "group" && it.targetId == groupId }

    // Keyed on the id and both flags, so a change in the view model's conversation copies into the
    // local toggles. When no conversation matches, the last values are kept.
    LaunchedEffect(conversation?.id, conversation?.isMuted, conversation?.isPinned) {
        if (conversation != null) {
            conversationId = conversation.id
            isPinned = conversation.isPinned
            isMuted = conversation.isMuted
        }
    }

    // Falls back to -1 when there is no current user, so the lookup compares against that value
    // instead of a null id.
    val myMember = groupMembers.firstOrNull { it.id == (user?.id ?: -1) }
    // The role from the group detail wins. The member entry's role is used only when myRole is
    // null, and both may be null.
    val role = myRole ?: myMember?.role
    val isOwner = role == "owner"
    // The owner also counts as admin for permission checks. Any other role, or null, gets neither
    // right.
    val isOwnerOrAdmin = role == "admin" || isOwner

    // 提示消息自动消失
    LaunchedEffect(message) {
        if (message != null) {
            // If message changes during the delay, this effect is cancelled and restarted for the
            // new value, so each toast stays the full two seconds.
            delay(2000)
            message = null
        }
    }

    // ── 编辑群资料 ──
    if (showEditInfo) {
        Dialog(onDismissRequest = { showEditInfo = false }) {
            Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = AppColors.surface)) {
                Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // Clicks are disabled while an upload runs, so a second pick cannot start a
                    // parallel upload. The spinner is drawn on top of the current avatar.
                    Box(
                        Modifier.clickable(enabled = !isUploadingAvatar) { avatarLauncher.launch("image/*") },
                        contentAlignment = Alignment.Center
                    ) {
                        GroupAvatar(groupId, groupAvatar, 64.dp, 12.dp)
                        if (isUploadingAvatar) {
                            CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    OutlinedTextField(
                        value = editName,
                        onValueChange = { editName = it },
                        label = { Text("群名称") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    OutlinedTextField(
                        value = editAnnouncement,
                        onValueChange = { editAnnouncement = it },
                        label = { Text("公告") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Button(
                        onClick = {
                            scope.launch {
                                // Both values are trimmed before sending, and the same trimmed
                                // values are stored locally on success. A blank name is passed
                                // through unchanged.
                                val newName = editName.trim()
                                val newAnnouncement = editAnnouncement.trim()
                                // Local name and announcement change only when the repository
                                // reports success. On failure the dialog stays open with the
                                // edited text, so the user can retry.
                                if (GroupRepository.updateGroupInfo(groupId, newName, newAnnouncement)) {
                                    groupName = newName
                                    announcement = newAnnouncement
                                    showEditInfo = false
                                    message = "已保存"
                                } else {
                                    message = "保存失败"
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("保存")
                    }
                }
            }
        }
    }

    // ── 举报 ──
    if (showReportSheet) {
        // Each pair is a display label from a string resource and the reason key sent to
        // reportGroup. Each label has a key of its own.
        val reportOptions = listOf(
            stringResource(2131821385) to "spam",
            stringResource(2131821379) to "fraud",
            stringResource(2131821380) to "harassment",
            stringResource(2131821383) to "inappropriate",
            stringResource(2131821381) to "illegal",
            stringResource(2131821384) to "other"
        )
        // Excludes the current user, matching the rule in the cleanup effect, so the user can
        // never choose themselves as the target.
        val otherMembers = groupMembers.filter { it.id != user?.id }
        // Runs during composition whenever the dialog is shown with no reason set, and defaults
        // the choice to the first key, "spam". The reason is not reset after a submit, so it
        // carries over when the dialog opens again.
        if (reportReason.isBlank() && reportOptions.isNotEmpty()) {
            reportReason = reportOptions.first().second
        }
        val reportBrush = Brush.linearGradient(listOf(Color(0xFFF0FDFA), Color(0xFFECFEFF), Color(0xFFEFF6FF)))
        Dialog(onDismissRequest = { showReportSheet = false }) {
            Card(shape = RoundedCornerShape(16.dp)) {
                Column(Modifier.background(reportBrush).padding(20.dp)) {
                    Text("举报群聊", color = Color(0xFF111827), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(8.dp))
                    // Selection compares keys, not labels, so choosing a label sets reportReason
                    // to its key and marks that row as selected.
                    reportOptions.forEach { (label, key) ->
                        Row(
                            Modifier.fillMaxWidth().clickable { reportReason = key },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(selected = reportReason == key, onClick = { reportReason = key })
                            Text(label, color = Color(0xFF374151), fontSize = 14.sp)
                        }
                    }
                    if (otherMembers.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        // Selecting a member row sets reportTargetId. Nothing in this dialog sets
                        // it back to null; only the cleanup effect does.
                        otherMembers.forEach { member ->
                            Row(
                                Modifier.fillMaxWidth().clickable { reportTargetId = member.id },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(selected = reportTargetId == member.id, onClick = { reportTargetId = member.id })
                                Text("ID ${member.id}", color = Color(0xFF374151), fontSize = 14.sp)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    OutlinedTextField(
                        value = reportDescription,
                        onValueChange = { reportDescription = it },
                        label = { Text("补充说明") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Shows how many images have been uploaded so far. While an upload runs,
                        // the add button is disabled to prevent overlapping picks.
                        Text("${reportImages.size}", color = Color(0xFF6B7280), fontSize = 13.sp)
                        TextButton(
                            enabled = !isUploadingReportImage,
                            onClick = { reportImageLauncher.launch("image/*") }
                        ) {
                            Text("添加图片")
                        }
                    }
                    Button(
                        enabled = !isSubmittingReport,
                        onClick = {
                            scope.launch {
                                // The flag disables the submit button while the request runs, so
                                // repeated taps cannot send duplicates.
                                isSubmittingReport = true
                                val ok = GroupRepository.reportGroup(
                                    groupId, reportReason, reportDescription.trim(), reportTargetId, reportImages
                                )
                                isSubmittingReport = false
                                if (ok) {
                                    showReportSheet = false
                                    // On success the description and images are cleared, but the
                                    // reason and target stay. On failure everything is kept for a
                                    // retry.
                                    reportDescription = ""
                                    reportImages = emptyList()
                                    message = "举报已提交"
                                } else {
                                    message = "举报失败"
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("提交")
                    }
                }
            }
        }
    }

    // ── 退出群聊确认 ──
    if (showLeaveAlert) {
        AlertDialog(
            onDismissRequest = { showLeaveAlert = false },
            confirmButton = {
                TextButton(onClick = {
                    showLeaveAlert = false
                    scope.launch {
                        // The dialog closes before the request. A successful leave calls onShare;
                        // a failure only shows a toast.
                        if (GroupRepository.leaveGroup(groupId)) onShare() else message = "退出失败"
                    }
                }) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(onClick = { showLeaveAlert = false }) { Text("取消") }
            },
            title = { Text("退出群聊") },
            text = { Text("确定要退出「$groupName」吗？") }
        )
    }

    // ── 解散群聊确认 ──
    if (showDeleteAlert) {
        AlertDialog(
            onDismissRequest = { showDeleteAlert = false },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteAlert = false
                    scope.launch {
                        // Follows the same flow as leaving: the dialog closes first, a successful
                        // dissolve calls onShare, and a failure shows a toast.
                        if (GroupRepository.dissolveGroup(groupId)) onShare() else message = "解散失败"
                    }
                }) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteAlert = false }) { Text("取消") }
            },
            title = { Text("解散群聊") },
            text = { Text("确定要解散「$groupName」吗？") }
        )
    }

    // ── 清空聊天记录确认 ──
    if (showClearAlert) {
        AlertDialog(
            onDismissRequest = { showClearAlert = false },
            confirmButton = {
                TextButton(onClick = {
                    showClearAlert = false
                    scope.launch {
                        // The toast is set after the call returns no matter what it did, and it is
                        // also set when viewModel is null and nothing was called.
                        viewModel?.clearGroupHistory(groupId)
                        message = "已清空"
                    }
                }) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(onClick = { showClearAlert = false }) { Text("取消") }
            },
            title = { Text("清空聊天记录") },
            text = { Text("确定要清空「$groupName」的聊天记录吗？") }
        )
    }

    // ── 群二维码 ──
    if (showQrCode) {
        // This effect sits inside the if, so it enters composition each time the dialog opens. The
        // QR code is fetched on every opening and is not restarted while the dialog stays open.
        LaunchedEffect(Unit) {
            isQrLoading = true
            // A null result leaves the box empty once loading ends. A bitmap from an earlier
            // opening shows until the new fetch finishes, because the loading spinner replaces it
            // only during the fetch.
            qrCode = GroupRepository.getGroupQrCode(groupId)
            isQrLoading = false
        }
        Dialog(onDismissRequest = { showQrCode = false }) {
            Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = AppColors.surface)) {
                Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(groupName, color = Color(0xFF111827), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(16.dp))
                    Box(Modifier.size(200.dp), contentAlignment = Alignment.Center) {
                        val bitmap = qrCode
                        if (isQrLoading) {
                            CircularProgressIndicator()
                        } else if (bitmap != null) {
                            Image(bitmap = bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize())
                        }
                    }
                    // Only owners and admins see the reset button. The reset result replaces the
                    // shown bitmap, using the same loading flag as the first fetch.
                    if (isOwnerOrAdmin) {
                        TextButton(onClick = {
                            scope.launch {
                                isQrLoading = true
                                qrCode = GroupRepository.resetGroupQrCode(groupId)
                                isQrLoading = false
                            }
                        }) {
                            Text("重置二维码")
                        }
                    }
                    TextButton(onClick = { showQrCode = false }) { Text("关闭") }
                }
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        // ── 顶部栏 ──
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface)
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFF3F4F6))
                    .clickable { onBack() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack, stringResource(2131820982),
                    modifier = Modifier.size(16.dp), tint = Color(0xFF14B8A6)
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                stringResource(2131821011), color = Color(0xFF111827), fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
        HorizontalDivider(color = Color(0xFFF3F4F6))

        // weight(1f) gives the scrolling area all the height left between the top bar and the
        // toast and bottom button, so those stay fixed while the list scrolls.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            // ── 群头像与名称 ──
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                GroupAvatar(groupId, groupAvatar, 44.dp, 8.dp)
                Spacer(modifier = Modifier.height(8.dp))
                Text(groupName, color = Color(0xFF1F2937), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // The count comes from the current list size, so it changes when the refresh
                // replaces the cached members.
                Text(
                    stringResource(2131821081, groupMembers.size),
                    color = Color(0xFF9CA3AF), fontSize = 13.sp
                )
            }

            // ── 快捷操作 ──
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                GroupActionItem(
                    if (isMuted) Icons.Filled.NotificationsOff else Icons.Filled.Notifications,
                    stringResource(if (isMuted) 2131821087 else 2131821092),
                    if (isMuted) listOf(Color(0xFF9CA3AF), Color(0xFF6B7280))
                    else listOf(Color(0xFF14B8A6), Color(0xFF06B6D4))
                ) {
                    // Copies the state into a local value so the null check smart-casts before the
                    // id is used in the coroutine.
                    val id = conversationId
                    if (id == null) {
                        message = "会话不存在"
                    } else {
                        scope.launch {
                            // The new value is the opposite of the current flag. The local flag
                            // flips only when setConversationMuted returns true, and a null
                            // viewModel counts as failure.
                            val target = !isMuted
                            if (viewModel?.setConversationMuted(id, target) == true) isMuted = target else message = "操作失败"
                        }
                    }
                }
                GroupActionItem(
                    Icons.Filled.PushPin,
                    stringResource(if (isPinned) 2131821107 else 2131820969),
                    if (isPinned) listOf(Color(0xFFF59E0B), Color(0xFFF97316))
                    else listOf(Color(0xFF3B82F6), Color(0xFF06B6D4))
                ) {
                    // Uses the same guard as mute: with no matching conversation yet, it shows a
                    // toast and makes no call.
                    val id = conversationId
                    if (id == null) {
                        message = "会话不存在"
                    } else {
                        scope.launch {
                            val target = !isPinned
                            // The pin flag flips only on a true result. The label and gradient
                            // above follow isPinned, so they update only after that success.
                            if (viewModel?.setConversationPinned(id, target) == true) isPinned = target else message = "操作失败"
                        }
                    }
                }
                // Any member can open the QR dialog; only the reset button inside it checks the
                // role.
                GroupActionItem(
                    Icons.Filled.QrCode,
                    "\u7fa4\u4e8c\u7ef4\u7801",
                    listOf(Color(0xFF10B981), Color(0xFF059669))
                ) {
                    showQrCode = true
                }
                GroupActionItem(
                    Icons.Filled.Edit,
                    stringResource(2131821008),
                    listOf(Color(0xFF14B8A6), Color(0xFF06B6D4))
                ) {
                    // Copies the current name and announcement into the edit fields before
                    // opening, so edits cancelled earlier are dropped. Other roles get a toast
                    // instead.
                    if (isOwnerOrAdmin) {
                        editName = groupName
                        editAnnouncement = announcement ?: ""
                        showEditInfo = true
                    } else {
                        message = "仅群主或管理员可编辑"
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))

            // ── 公告 ──
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.surface.copy(alpha = 0.8f))
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable(enabled = isOwnerOrAdmin) {
                            editName = groupName
                            editAnnouncement = announcement ?: ""
                            showEditInfo = true
                        }
                        .padding(16.dp)
                ) {
                    Text("公告", color = Color(0xFF9CA3AF), fontSize = 12.sp)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        announcement?.takeIf { it.isNotBlank() } ?: "暂无公告",
                        color = Color(0xFF374151), fontSize = 14.sp
                    )
                }
            }

            // ── 群成员 ──
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.surface.copy(alpha = 0.8f))
            ) {
                Column(Modifier.padding(16.dp)) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "群成员 (${groupMembers.size})", color = Color(0xFF111827), fontSize = 15.sp,
                            modifier = Modifier.weight(1f)
                        )
                        if (isOwnerOrAdmin) {
                            // Shown only to owners and admins, and it calls onBan.
                            TextButton(onClick = onBan) { Text("添加") }
                        }
                        TextButton(onClick = { showAllMembers = !showAllMembers }) {
                            Text(if (showAllMembers) "收起" else "查看全部")
                        }
                    }
                    // The member list stays collapsed until toggled and then shows every member at
                    // once, with no paging.
                    if (showAllMembers) {
                        // Each row is labelled by member id, with an owner suffix, and a tap
                        // passes the id as a string to onReport.
                        groupMembers.forEach { member ->
                            Text(
                                "ID ${member.id}" + if (member.role == "owner") " · 群主" else "",
                                color = Color(0xFF374151), fontSize = 14.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onReport(member.id.toString()) }
                                    .padding(vertical = 8.dp)
                            )
                        }
                    }
                }
            }

            // ── 更多 ──
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.surface.copy(alpha = 0.8f))
            ) {
                Column {
                    // This row calls onLeave directly. The next row calls onDelete only for owners
                    // and admins and shows a toast otherwise.
                    GroupSettingItem(Icons.Filled.Search, "聊天记录", listOf(Color(0xFF14B8A6)), onLeave)
                    GroupSettingItem(Icons.Filled.Folder, "群文件", listOf(Color(0xFF3B82F6))) {
                        if (isOwnerOrAdmin) onDelete() else message = "仅群主或管理员可操作"
                    }
                    // Only opens a confirmation; the history is cleared in the confirm handler.
                    GroupSettingItem(Icons.Filled.Delete, "清空聊天记录", listOf(Color(0xFFF97316))) {
                        showClearAlert = true
                    }
                    GroupSettingItem(Icons.Filled.Warning, "举报群聊", listOf(Color(0xFFF59E0B))) {
                        // Opens the report dialog; the first composition of that dialog sets a
                        // default reason if none is set.
                        showReportSheet = true
                    }
                }
            }

            // ── 解散群（仅群主） ──
            if (isOwner) {
                // Shown only when the role is exactly "owner"; admins do not see it.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                        .clickable { showDeleteAlert = true },
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = AppColors.surface.copy(alpha = 0.8f))
                ) {
                    Text(
                        "解散群聊", color = Color(0xFFEF4444), fontSize = 15.sp,
                        modifier = Modifier.fillMaxWidth().padding(16.dp)
                    )
                }
            }

            // ── 退群 ──
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 6.dp)
                    .clickable { showLeaveAlert = true },
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.surface.copy(alpha = 0.8f))
            ) {
                Text(
                    "退出群聊", color = Color(0xFFEF4444), fontSize = 15.sp,
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )
            }

            Spacer(modifier = Modifier.height(72.dp))
        }

        // ── 提示消息 ──
        if (message != null) {
            // Drawn between the scrolling area and the bottom button, not as an overlay. Success
            // and failure texts use the same green card.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Card(
                    modifier = Modifier.padding(bottom = 12.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFF22C55E))
                ) {
                    Text(
                        message ?: "", color = Color.White, fontSize = 14.sp,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
            }
        }

        // ── 底部按钮 ──
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface)
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .navigationBarsPadding()
        ) {
            // The full-width bottom button calls onMute.
            Button(
                onClick = onMute,
                modifier = Modifier.fillMaxWidth().height(44.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF14B8A6))
            ) {
                Text("发消息", color = Color.White, fontSize = 15.sp)
            }
        }
    }
}

/* ── 设置项（带右箭头） ── */
@Composable
fun GroupSettingItem(icon: ImageVector, label: String, colors: List<Color>, onClick: () -> Unit) {
    // The whole row is the click target, and its padding is applied after clickable, so the
    // padding area responds to taps too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified turns tinting off, so the vector draws in its own colors.
        Icon(icon, null, modifier = Modifier.size(22.dp), tint = Color.Unspecified)
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            label, modifier = Modifier.weight(1f), color = Color(0xFF374151), fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight, null,
            modifier = Modifier.size(18.dp), tint = Color(0xFF9CA3AF)
        )
    }
}

/* ── 快捷操作按钮 ── */
@Composable
fun GroupActionItem(icon: ImageVector, label: String, colors: List<Color>, onClick: () -> Unit) {
    // The whole column, icon and label together, is the click target. No size is set, so each item
    // is as wide as its label.
    Column(
        modifier = Modifier.clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No tint is applied, for the same reason as in GroupSettingItem.
        Icon(icon, null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
        Spacer(modifier = Modifier.height(6.dp))
        Text(label, color = Color(0xFF6B7280), fontSize = 11.sp)
    }
}

/** 把选中的图片复制到缓存目录，失败时返回 null。 */
fun uriToCacheFile(context: Context, uri: Uri): File? {
    // Any exception during resolve, open or copy is printed and turned into null. Both pickers
    // treat null as an upload failure and show their toast.
    return try {
        // A null stream from the content resolver returns null before any file is created.
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
        // The name is made unique per millisecond with a timestamp. The "group_avatar_" prefix is
        // used for report images as well.
        val file = File(context.cacheDir, "group_avatar_" + System.currentTimeMillis() + "." + extension)
        // Copies with an 8192-byte buffer. use closes both streams even when the copy throws.
        input.use { FileOutputStream(file).use { output -> input.copyTo(output, 8192) } }
        file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
