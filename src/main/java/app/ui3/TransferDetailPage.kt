package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.data.DataCache
import app.ui.theme.AppColors
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.TransferDetail
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The transfer id and amount of a transfer message (its content is the JSON that sendWalletTransferCoroutine sends), or null. */
fun transferOf(message: Message): Pair<Int, Double>? =
    if (message.messageType != "wallet_transfer") null
    else runCatching { JSONObject(message.content).let { it.getInt("transferId") to it.optDouble("amount", 0.0) } }.getOrNull()

/**
 * A transfer's detail (route transferDetail/{id}, opened from a transfer message in the chat), in
 * its plainest form around the first commit's requests, as its TransferDetailScreen (app/ui/TransferScreen.kt,
 * out) holds them: the cached detail first, then TransferDetailLoader; the receiver of a pending transfer
 * accepts it (TransferCoroutine, which asks for the real name first) or sends it back after a
 * confirmation (fetchTransferDetailTask); both leave the page once done.
 */
@Composable
fun TransferDetailPage(transferId: Int, onBack: () -> Unit) {
    val cached = remember(transferId) { DataCache.transferDetails[transferId] }
    val detail = remember(transferId) { mutableStateOf(cached) }
    val loading = remember(transferId) { mutableStateOf(cached == null) }
    val acting = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val needVerify = remember { mutableStateOf(false) }
    val confirmReject = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(transferId) { TransferDetailLoader(cached, transferId, loading, detail).load() }
    val transfer = detail.value
    val isReceiver = transfer != null && transfer.receiverId == (SessionManager.getCurrentUser()?.id ?: 0)
    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        PageBar("转账详情", onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            when {
                loading.value -> Text("加载中...", color = AppColors.Secondary, fontSize = 14.sp)
                transfer == null -> Text("无法加载转账详情", color = AppColors.Secondary, fontSize = 14.sp)
                else -> {
                    val other = if (isReceiver) transfer.senderName else transfer.receiverName
                    Text(if (isReceiver) "${other ?: "对方"}转给你" else "你转给${other ?: "对方"}",
                        color = AppColors.textPrimary(), fontSize = 15.sp)
                    Text("¥%.2f".format(transfer.amount), color = AppColors.textPrimary(), fontSize = 28.sp)
                    if (!transfer.remark.isNullOrBlank()) Text(transfer.remark, color = AppColors.Secondary, fontSize = 14.sp)
                    TransferRow("转账状态", TransferStatusAction(0, detail, isReceiver).invoke() as String)
                    TransferRow("转账单号", "#$transferId")
                    transfer.createdAt?.let { TransferRow("发起时间", it) }
                    error.value?.let { Text(it, color = AppColors.Danger, fontSize = 13.sp) }
                    if (transfer.status == "pending" && isReceiver) {
                        Button({ scope.launch { TransferCoroutine(transferId, onBack, acting, error, needVerify, detail) } },
                            Modifier.fillMaxWidth(), enabled = !acting.value) { Text("收款") }
                        OutlinedButton({ confirmReject.value = true }, Modifier.fillMaxWidth(), enabled = !acting.value) { Text("退回") }
                    }
                }
            }
        }
    }
    if (confirmReject.value) AlertDialog(
        onDismissRequest = { confirmReject.value = false },
        confirmButton = {
            TextButton({
                confirmReject.value = false
                scope.launch { fetchTransferDetailTask(transferId, onBack, acting, error, detail) }
            }) { Text("退回") }
        },
        dismissButton = { TextButton({ confirmReject.value = false }) { Text("取消") } },
        text = { Text("退回这笔转账？") }
    )
    if (needVerify.value) AlertDialog(
        onDismissRequest = { needVerify.value = false },
        confirmButton = { TextButton({ needVerify.value = false }) { Text("确定") } },
        title = { Text("需要实名认证") },
        text = { Text("请完成实名认证") }
    )
}

@Composable
private fun TransferRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = AppColors.Secondary, fontSize = 15.sp)
        Text(value, color = AppColors.textPrimary(), fontSize = 15.sp)
    }
}
