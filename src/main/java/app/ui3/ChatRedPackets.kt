package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.cache.WalletHolder
import app.ui2.ActionCallback
import app.ui2.ActionDispatcher
import com.belleno.app.data.model.WalletAccount
import com.belleno.app.data.model.Message
import kotlinx.coroutines.launch
import org.json.JSONObject

/*
 * The chat's red packets in their plainest form (the chat panel and grab dialog are
 * in no file that builds, see the README): the send form around PasswordSubmitHandler (SendRedPacketAction) and the grab
 * of a packet in the chat around RedPacketGrabber.
 */

/** The packet id and greeting of a red packet message (its content is the JSON that SendRedPacketAction sends), or null. */
fun redPacketOf(message: Message): Pair<Int, String>? =
    if (message.messageType != "red_packet") null
    else runCatching { JSONObject(message.content).let { it.getInt("redPacketId") to it.optString("message", "") } }.getOrNull()

/**
 * Amount, count (a group's packet only), greeting and pay password; onSent after the server took the packet.
 * The send button first runs the form's checks (app.ui2.ActionDispatcher kind 6: amount, count, then the
 * wallet: loaded, real name verified, pay password set); a missing step opens its notice, whose button
 * goes on through onNavigate (ActionCallback kinds 4 and 5).
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun RedPacketSendDialog(chatType: String, targetId: Int, onDismiss: () -> Unit, onNavigate: (Any?) -> Unit = {}, onSent: () -> Unit) {
    val scope = rememberCoroutineScope()
    val amount = remember { mutableStateOf("") }
    val count = remember { mutableStateOf("1") }
    val password = remember { mutableStateOf("") }
    val greeting = remember { mutableStateOf("") }
    val type = remember { mutableStateOf(if (chatType == "group") "lucky" else "normal") }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val sending = remember { mutableStateOf(true) }
    val wallet = remember { mutableStateOf<WalletAccount?>(WalletHolder.wallet) }
    val needVerify = remember { mutableStateOf(false) }
    val needPayPassword = remember { mutableStateOf(false) }
    val checked = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { if (wallet.value == null) LoadWalletCoroutine(wallet) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("发红包") },
        text = {
            Column {
                OutlinedTextField(amount.value, { amount.value = it }, Modifier.testTag("packet_amount"), label = { Text("金额") }, singleLine = true)
                if (chatType == "group") {
                    OutlinedTextField(count.value, { count.value = it }, Modifier.testTag("packet_count"), label = { Text("个数") }, singleLine = true)
                }
                OutlinedTextField(greeting.value, { greeting.value = it }, placeholder = { Text("恭喜发财，大吉大利") }, singleLine = true)
                OutlinedTextField(password.value, { password.value = it }, Modifier.testTag("packet_password"), label = { Text("支付密码") },
                    singleLine = true, visualTransformation = PasswordVisualTransformation())
                error.value?.let { Text(it, color = Color(0xFFE5533D)) }
            }
        },
        confirmButton = {
            TextButton({
                ActionDispatcher(error, amount, count, wallet, needVerify, needPayPassword, checked)()
                if (!checked.value) return@TextButton
                checked.value = false
                val pwd = password.value
                PasswordSubmitHandler(
                    scope, password as MutableState<Any?>, amount.value.toDoubleOrNull() ?: 0.0, count.value.toIntOrNull() ?: 1, chatType, targetId,
                    { _: Int, _: String, _: String, _: Double, _: Int -> onSent() }, loading as MutableState<Any?>, error as MutableState<Any?>,
                    greeting as MutableState<Any?>, type as MutableState<Any?>, sending as MutableState<Any?>
                )(pwd)
            }, enabled = !loading.value) { Text("塞钱进红包") }
        },
        dismissButton = { TextButton(onDismiss) { Text("取消") } },
    )
    if (needVerify.value) AlertDialog(onDismissRequest = { needVerify.value = false }, title = { Text("需要实名认证") },
        confirmButton = { TextButton(ActionCallback(onNavigate, needVerify as MutableState<Any?>, 4)) { Text("去认证") } },
        dismissButton = { TextButton({ needVerify.value = false }) { Text("取消") } })
    if (needPayPassword.value) AlertDialog(onDismissRequest = { needPayPassword.value = false }, title = { Text("尚未设置支付密码") },
        text = { Text("发红包前请先在【示例钱包】设置 6 位支付密码。") },
        confirmButton = { TextButton(ActionCallback(onNavigate, needPayPassword as MutableState<Any?>, 5)) { Text("去设置") } },
        dismissButton = { TextButton({ needPayPassword.value = false }) { Text("取消") } })
}

/** Opens (grabs) the packet; once grabbed or grabbed before, onDetail shows who got what. */
@Composable
fun RedPacketGrabDialog(packetId: Int, greeting: String, onDismiss: () -> Unit, onDetail: () -> Unit) {
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val grabbed = remember { mutableStateOf(false) }
    val amount = remember { mutableStateOf<Double?>(null) }
    val success = remember { mutableStateOf(false) }
    val claimed = remember { mutableStateOf(false) }
    val views = remember { List(5) { mutableStateOf<Any?>(null) } }
    val checked = remember { mutableStateOf(false) }
    // A packet grabbed before shows as claimed, with the amount its detail gives.
    LaunchedEffect(packetId) { RefreshFriendFlags(packetId, claimed, views[0], views[1], views[2], views[3], amount, views[4], checked)() }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(greeting.ifBlank { "恭喜发财，大吉大利" }) },
        text = {
            val got = amount.value
            Text(
                when {
                    got != null -> "¥%.2f".format(got)
                    claimed.value -> "你已经领过这个红包了"
                    else -> error.value ?: ""
                }
            )
        },
        confirmButton = {
            if (grabbed.value || claimed.value) TextButton(onDetail) { Text("查看详情") }
            else TextButton({
                scope.launch {
                    RedPacketGrabber(packetId, loading, error, grabbed, amount, success, claimed, views[0], views[1], views[2], views[3], views[4]).invoke()
                }
            }, enabled = checked.value && !loading.value) { Text("开") }
        },
        dismissButton = { TextButton(onDismiss) { Text("关闭") } },
    )
}
