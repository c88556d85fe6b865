package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.video.sendVideoReward
import app.video.shareVideoToTargets
import app.video.submitReport
import com.belleno.app.data.model.User
import com.belleno.app.data.model.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces of CommentSheetKt.kt (comment sheet, report dialog, share and reward sheets) that no file holds under
// these names, written from its calls; the sends are submitReport,
// shareVideoToTargets and sendVideoReward.

/** ReportDialog's confirm: the report (submitReport) with the picked reason and detail, once at a time. */
@Composable
fun ReportConfirmButton(video: VideoItem, scope: CoroutineScope, reason: MutableState<String>, detail: MutableState<String>, error: MutableState<String?>, submitting: MutableState<Boolean>, onSubmitted: () -> Unit) {
    TextButton(enabled = !submitting.value, onClick = {
        submitting.value = true
        error.value = null
        scope.launch { submitReport(video, onSubmitted, reason, detail, error, submitting) }
    }) {
        Text(if (submitting.value) "提交中..." else "提交", color = Color(0xFFFF6B6B))
    }
}

/** ReportDialog's dismiss, closed while a report is submitting (as the dialog's own outside tap is). */
@Composable
fun ReportDismissButton(submitting: MutableState<Boolean>, onDismiss: () -> Unit) {
    TextButton(enabled = !submitting.value, onClick = onDismiss) {
        Text("取消", color = Color.White.copy(alpha = 0.7f))
    }
}

/** ReportDialog's body: one radio row per reason (key to label), the optional detail and the error line. */
@Composable
fun ReportReasonPicker(reasons: List<Pair<String, String>>, selected: MutableState<String>, detail: MutableState<String>, error: MutableState<String?>) {
    Column {
        for ((key, label) in reasons) {
            Row(Modifier.fillMaxWidth().clickable { selected.value = key }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = selected.value == key, onClick = { selected.value = key })
                Text(label, fontSize = 14.sp)
            }
        }
        OutlinedTextField(detail.value, { detail.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("补充说明（选填）") })
        error.value?.let { Text(it, color = Color(0xFFFF6B6B), fontSize = 12.sp) }
    }
}

/** VideoShareSheet's friends: the friends list (GET friends, as FriendsLoader2's loadFriends) as users; a failure leaves it. */
suspend fun loadShareFriends(friends: MutableState<List<User>>) {
    try {
        val resp = SessionManager.getAuthApi().getFriends()
        if (resp.success) {
            friends.value = resp.data.orEmpty().distinctBy { it.id }.map { User(id = it.id, nickname = it.remark?.takeIf { r -> r.isNotBlank() } ?: it.nickname, avatar = it.avatar) }
        }
    } catch (_: Exception) {
    }
}

/**
 * VideoShareSheet's content: its two actions (SectionHeader tiles: the link to the clipboard, the report dialog), the
 * friends to pick and the send of the video's card to them (shareVideoToTargets: the card, then the share count).
 */
@Composable
fun ShareSheetContent(
    selectedIds: MutableState<Set<Int>>, scope: CoroutineScope, video: VideoItem, onSent: () -> Unit, onDismiss: () -> Unit,
    context: Context, shareUrl: String, message: MutableState<String?>, showReport: MutableState<Boolean>,
    friends: MutableState<List<User>>, sending: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("分享给好友", color = Color.White, fontSize = 15.sp)
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SectionHeader("🔗", "复制链接") {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("video", shareUrl))
                message.value = "链接已复制"
            }
            SectionHeader("⚠", "举报") { showReport.value = true }
        }
        message.value?.let { Text(it, color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp) }
        LazyColumn(Modifier.weight(1f, fill = false)) {
            items(friends.value, key = { it.id }) { friend ->
                val picked = friend.id in selectedIds.value
                Text((if (picked) "☑ " else "☐ ") + (friend.nickname ?: "${friend.id}"), color = Color.White, fontSize = 14.sp,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                        selectedIds.value = if (picked) selectedIds.value - friend.id else selectedIds.value + friend.id
                    })
            }
        }
        TextButton(enabled = selectedIds.value.isNotEmpty() && !sending.value, onClick = {
            sending.value = true
            scope.launch { shareVideoToTargets(video, mutableStateOf(selectedIds.value.toList()), onSent, onDismiss, sending) }
        }) {
            Text(if (sending.value) "发送中..." else "发送", color = Color(0xFF3DB7FF))
        }
    }
}

/**
 * RewardSheet's content: the preset amounts (DiamondCounter each, the picked one highlighted), a typed amount, the
 * payment password ([password]) and the tip (sendVideoReward); [onSuccess] gets the diamonds tipped.
 */
@Composable
fun RewardSheetContent(
    video: VideoItem, scope: CoroutineScope, onSuccess: (Int) -> Unit, onDismiss: () -> Unit, presets: List<Int>,
    selected: MutableIntState, custom: MutableState<String>, password: MutableState<String>, error: MutableState<String?>,
    sending: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("打赏作者", color = Color.White, fontSize = 15.sp)
        Spacer(Modifier.height(12.dp))
        for (row in presets.chunked(3)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(bottom = 8.dp)) {
                for (amount in row) DiamondCounter(amount, custom.value.isBlank() && selected.intValue == amount) { custom.value = ""; selected.intValue = amount }
            }
        }
        OutlinedTextField(custom.value, { custom.value = it.filter(Char::isDigit) }, Modifier.fillMaxWidth(), placeholder = { Text("自定义钻石数") })
        OutlinedTextField(password.value, { password.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("支付密码") }, visualTransformation = PasswordVisualTransformation())
        error.value?.let { Text(it, color = Color(0xFFFF6B6B), fontSize = 12.sp) }
        TextButton(enabled = !sending.value, onClick = {
            val amount = custom.value.toIntOrNull() ?: selected.intValue
            sending.value = true
            error.value = null
            scope.launch {
                sendVideoReward(video, { tip -> onSuccess(tip.diamondAmount ?: amount) }, onDismiss, mutableStateOf<String?>(password.value),
                    mutableStateOf(""), mutableIntStateOf(amount), sending, error)
            }
        }) {
            Text(if (sending.value) "打赏中..." else "打赏", color = Color(0xFFFFD700))
        }
    }
}
