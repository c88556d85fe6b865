/*
 * Draws the cards of a scan result page and runs the network steps behind their buttons. Cards
 * that change after a click do not hold their own state. They take it from the caller as
 * MutableState objects, together with a CoroutineScope. Each such card reads those states to
 * choose what it shows: progress, info rows, an error or a result. Its buttons write the same
 * states, either directly or through tasks launched in that scope, so a write from a coroutine
 * recomposes the card. The last two functions draw nothing and only do the scan tracking and the
 * friend request.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.navigation.ChatRoute
import app.ui.theme.AppColors
import app.ui3.DeviceConfirmTask
import app.ui3.FetchText
import app.ui3.FetchUserTask
import app.ui3.LoginConfirmer
import app.ui3.loginRejectHandler
import app.ui3.requestByAccountCoroutine
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.JoinGroupByInviteResult
import com.belleno.app.data.model.LoginChallengeScannedInfo
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
 * The cards and loaders of the scan result page (app/ui/DeepLinkScreenKt.kt's ScanResultScreen), which no
 * file holds: written from its calls in their plainest form, over the calls that stand in the build.
 */

/** A scanned user's card: open the profile, chat with a friend, or ask to be friends (8-argument form). */
@Composable
internal fun ProfileHeader(
    user: User,
    onOpenProfile: () -> Unit,
    isSelf: Boolean,
    requestSent: Boolean,
    isFriend: Boolean,
    onChat: () -> Unit,
    onAddFriend: () -> Unit,
    sending: Boolean,
) {
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The title falls back from the nickname to the username, then to an empty string. A blank
        // nickname counts as missing, so "  " shows the username.
        Text(user.nickname?.ifBlank { null } ?: user.username ?: "", color = AppColors.getTitleColor(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // The id and signature lines appear only when they are non-null. An empty but non-null
        // value still draws an empty line.
        user.bellenoId?.let { Text("柚子号：$it", color = AppColors.getHintColor(), fontSize = 13.sp) }
        user.signature?.let { Text(it, color = AppColors.getSecondaryColor(), fontSize = 13.sp) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onOpenProfile) { Text("查看资料") }
            // Your own profile gets only the profile button. For anyone else the when picks one
            // button in this order: a friend gets chat even if a request was sent; otherwise a
            // sent request shows a disabled button; otherwise add-friend, disabled while sending.
            if (!isSelf) {
                when {
                    isFriend -> Button(onClick = onChat) { Text("发消息") }
                    requestSent -> Button(onClick = {}, enabled = false) { Text("已发送申请") }
                    else -> Button(onClick = onAddFriend, enabled = !sending) { Text("添加好友") }
                }
            }
        }
    }
}

/** The legacy QR login's card: confirm (LoginConfirmer) or cancel (FetchUserTask, then back). */
@Composable
internal fun ScreenContentQr(
    onBack: () -> Unit,
    busy: MutableState<Boolean>,
    message: MutableState<String?>,
    scope: CoroutineScope,
    qrId: String,
    confirmed: MutableState<Boolean>,
) {
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("网页/桌面端登录确认", color = AppColors.getTitleColor(), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        // Once confirmed is true the buttons are replaced by fixed text, so this card cannot start
        // a second confirmation.
        if (confirmed.value) {
            Text("已确认登录", color = Color(0xFF14B8A6))
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // This handler only sets busy, which disables both buttons on the next
                // recomposition. Any later change to busy, confirmed or message can come only from
                // LoginConfirmer, which receives those states, or from the caller.
                Button(enabled = !busy.value, onClick = {
                    busy.value = true
                    scope.launch { LoginConfirmer(confirmed, message, busy, qrId).confirm() }
                }) { Text("确认登录") }
                OutlinedButton(enabled = !busy.value, onClick = {
                    scope.launch {
                        // Cancel leaves busy alone. A failure of FetchUserTask is swallowed, so
                        // onBack still runs and the page is left either way.
                        try { FetchUserTask(qrId).invoke(this) } catch (_: Exception) {}
                        onBack()
                    }
                }) { Text("取消登录") }
            }
        }
        // The message shows in red below the confirmed text or the buttons, whichever is present.
        message.value?.let { Text(it, color = Color(0xFFEF4444), fontSize = 13.sp) }
    }
}

/**
 * A new device's login confirmation (ScreenContent4's variant 0, whose file is out): the device's rows
 * (InfoText), then refuse (loginRejectHandler) or allow (DeviceConfirmTask); a result leaves the page.
 */
@Composable
internal fun LoginVerifyCardBody(
    onFinished: () -> Unit,
    loading: MutableState<Boolean>,
    scannedInfo: MutableState<LoginChallengeScannedInfo?>,
    error: MutableState<String?>,
    result: MutableState<String?>,
    scope: CoroutineScope,
    token: String,
    submitting: MutableState<Boolean?>,
) {
    Column(Modifier.padding(horizontal = 24.dp, vertical = 26.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("新设备登录确认", color = AppColors.getTitleColor(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text("您的账号正尝试在新设备上登录，请确认是否本人操作。", color = AppColors.getSecondaryColor(), fontSize = 13.sp)
        // Reading the value into a local lets the smart cast work below. The when checks loading
        // first, then info, then error, so an error stays hidden while loading or once info
        // exists.
        val info = scannedInfo.value
        when {
            loading.value -> CircularProgressIndicator()
            info != null -> Column(Modifier.fillMaxWidth().padding(top = 14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Blank fields count as missing. A blank device name shows the fallback, and a
                // blank platform, city or IP drops its row.
                InfoText("设备", info.deviceName?.ifBlank { null } ?: "未知设备")
                info.platform?.ifBlank { null }?.let {
                    // Platform names are lowercased with Locale.ROOT, so "Android" and "ANDROID"
                    // map alike. Several desktop names share one label, and an unknown value such
                    // as "linux" is shown as given.
                    InfoText("平台", when (it.lowercase(java.util.Locale.ROOT)) {
                        "android" -> "安卓"; "ios" -> "苹果"; "pc", "mac", "web", "windows", "desktop" -> "电脑"; else -> it
                    })
                }
                info.ipCity?.ifBlank { null }?.let { InfoText("位置", it) }
                info.ipAddress?.ifBlank { null }?.let { InfoText("IP", it) }
            }
            error.value != null -> Text(error.value!!, color = Color(0xFFEF4444), fontSize = 13.sp)
        }
        val done = result.value
        if (done != null) {
            Text(done, color = Color(0xFF14B8A6), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            // The effect is keyed on the text, so the 1500 ms pause starts once per distinct
            // result. A new result within that time cancels the old pause and starts a new one. If
            // the card leaves composition first, onFinished is not called.
            LaunchedEffect(done) {
                delay(1500)
                onFinished()
            }
        } else {
            Row(Modifier.fillMaxWidth().padding(top = 20.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Reject is disabled only while submitting is true; null and false both leave it
                // enabled. The casts hand the same nullable state objects to loginRejectHandler,
                // so its writes land where this card reads.
                @Suppress("UNCHECKED_CAST")
                OutlinedButton(modifier = Modifier.weight(1f), enabled = submitting.value != true, onClick = {
                    scope.loginRejectHandler(token, result as MutableState<String>, error as MutableState<String>)
                }) { Text("拒绝") }
                // Allow also waits for loading to end, and its label switches while submitting is
                // true. DeviceConfirmTask receives submitting, result and error to report back
                // through.
                Button(modifier = Modifier.weight(1f), enabled = !loading.value && submitting.value != true, onClick = {
                    scope.launch { DeviceConfirmTask(submitting, result, error, token).invoke(this) }
                }) { Text(if (submitting.value == true) "确认中..." else "允许登录") }
            }
        }
    }
}

/** A third party's authorisation request: its client, and the way to its authorisation page. */
@Composable
internal fun ChatLinkCardContent(clientId: String, onAuthorize: () -> Unit) {
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("第三方应用授权请求", color = AppColors.getTitleColor(), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        Text(clientId, color = AppColors.getSecondaryColor(), fontSize = 14.sp)
        // The card only calls onAuthorize; where the authorisation page is opened is up to the
        // caller.
        Button(onClick = onAuthorize) { Text("前往授权") }
    }
}

/** The friend request's dialog: a message, then cancel or send. */
@Composable
internal fun ChatLinkCardBody(
    nickname: String,
    message: String,
    onMessageChange: (String) -> Unit,
    onClose: () -> Unit,
    onSend: () -> Unit,
    isSubmitting: Boolean,
) {
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("添加 $nickname 为好友", fontSize = 17.sp, fontWeight = FontWeight.Bold)
        // The field is controlled: it shows message and passes each edit to onMessageChange. It
        // changes only if the caller writes the new value back.
        OutlinedTextField(message, onMessageChange, Modifier.fillMaxWidth(), label = { Text("验证消息") })
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onClose) { Text("取消") }
            // Send is disabled while isSubmitting, but cancel stays enabled, so the dialog can be
            // closed during a send.
            Button(onClick = onSend, enabled = !isSubmitting) { Text(if (isSubmitting) "发送中..." else "发送") }
        }
    }
}

/** A group's invite: join it (FetchText), then open the group's chat through onOpenUrl. */
@Composable
internal fun GroupInviteCardBody(
    scope: CoroutineScope,
    code: String,
    onOpenUrl: (String) -> Unit,
    joinError: MutableState<String?>,
    joining: MutableState<Boolean>,
) {
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("群聊邀请", color = AppColors.getTitleColor(), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        // joining is set and the old error cleared before the launch. The button disables at once,
        // and a retry starts without the previous message.
        Button(enabled = !joining.value, onClick = {
            joining.value = true
            joinError.value = null
            scope.launch {
                try {
                    // A result that is not an ApiResponse throws and lands in the catch. Data that
                    // is not a JoinGroupByInviteResult fails the same way as success=false.
                    val joined = FetchText(code)() as ApiResponse<*>
                    val group = joined.data as? JoinGroupByInviteResult
                    if (joined.success && group != null) {
                        // The route gets the joined group's id, its name or "" when missing, an
                        // empty third argument and the type "group".
                        onOpenUrl(ChatRoute.buildChatRoute(group.groupId, group.groupName ?: "", "", "group"))
                    } else {
                        // The server's message is shown as given; only a null message falls back
                        // to the fixed text.
                        joinError.value = joined.message ?: "加入失败"
                    }
                } catch (e: Exception) {
                    joinError.value = "加入失败"
                }
                // joining is reset after either branch. An exception thrown by onOpenUrl is also
                // caught and shows the fixed error.
                joining.value = false
            }
        }) { Text(if (joining.value) "加入中..." else "加入群聊") }
        joinError.value?.let { Text(it, color = Color(0xFFEF4444), fontSize = 13.sp) }
    }
}

/** A text that no reader knows (or a user that could not be loaded). */
@Composable
internal fun UnrecognizedCardBody(errorMsg: MutableState<String?>) {
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("无法识别的二维码", color = AppColors.getTitleColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // When errorMsg is null, only the heading shows.
        errorMsg.value?.let { Text(it, color = AppColors.getHintColor(), fontSize = 13.sp) }
    }
}

/** The scanned text itself, with a copy button. */
@Composable
internal fun RawTextCardBody(clipboardManager: ClipboardManager, text: String) {
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("二维码内容", color = AppColors.getHintColor(), fontSize = 13.sp)
        Text(text, color = AppColors.getTextColor(), fontSize = 14.sp)
        // Copies the full scanned text as an AnnotatedString with no styles.
        TextButton(onClick = { clipboardManager.setText(AnnotatedString(text)) }) { Text("复制") }
    }
}

/** Tells the server that a legacy QR login's code was scanned (requestByAccountCoroutine); nothing for no id. */
internal suspend fun trackQrLoginScan(qrLoginId: String?) {
    // Null, empty and whitespace-only ids return before any request is made.
    if (qrLoginId.isNullOrBlank()) return
    // A failed request is dropped, and the caller continues as if it had succeeded.
    try { requestByAccountCoroutine(qrLoginId) } catch (_: Exception) {}
}

/** Sends the friend request with the dialog's message; a sent request closes the dialog. */
internal fun sendFriendRequest(
    profileState: MutableState<User?>,
    message: MutableState<String>,
    sending: MutableState<Boolean>,
    sent: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    // Without a loaded profile nothing happens, and sending keeps its value.
    val user = profileState.value ?: return
    // sending is set before the launch, and the finally clears it whatever the outcome, including
    // a thrown request.
    sending.value = true
    scope.launch {
        try {
            // The body carries the user's id and the dialog's message as read when the coroutine
            // runs.
            val response = SessionManager.getAuthApi().sendFriendRequest(mapOf("friendId" to user.id, "message" to message.value))
            val text = response.message ?: ""
            // A reply whose message contains 已经是好友 counts as sent, just like success. Any other
            // failure, thrown or returned, leaves the dialog open with the typed message.
            if (response.success || text.contains("已经是好友")) {
                sent.value = true
                showDialog.value = false
                message.value = ""
            }
        } catch (_: Exception) {
        } finally {
            sending.value = false
        }
    }
}
