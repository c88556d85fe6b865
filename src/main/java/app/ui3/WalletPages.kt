/*
 * Compose pages for the wallet: offline recharge, transfer by user id, one transaction's detail,
 * the pay password change, a transfer to a chat partner and paying an open-pay order. Each page
 * keeps its inputs and results in remembered states. It hands those states to a loader or task,
 * launched in a LaunchedEffect or in the page's coroutine scope, and draws whatever they hold on
 * the next recomposition. Both transfer pages follow one path: the button runs
 * TransferAmountCheck, WalletGateDialogs and PaymentPasswordDialog show the dialogs whose flags it
 * receives, and the password dialog's submit handler sends the transfer.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.asr.BellenoHelper
import app.cache.WalletHolder
import app.common.WalletTxSelection
import app.snapshot.StateHolder
import app.ui.PaymentPasswordDialog
import app.ui.TransactionRow
import app.ui.theme.AppColors
import app.ui2.ActionCallback
import com.belleno.app.data.model.WalletAccount
import com.belleno.app.data.model.WalletRecipientInfo
import kotlinx.coroutines.launch

// The wallet's recharge, transfer, transaction-detail, pay-password change and in-chat transfer
// pages and the open-pay order (routes walletRecharge, walletTransfer, walletTxDetail/{id},
// changePayPassword, transferInChat/{chatId}/{name}/{avatarB64} and openPay/{orderNo}), in their plainest form around the app's own
// requests and checks: RechargeSubmitTask, loadWalletAddress, WalletLoader, TransferAmountValidator,
// TransferCoroutine2, sendWalletTransferCoroutine, VerifyPaymentPasswordAction, ChangePasswordTask,
// OpenPayOrderLoader, PaymentConfirmer, OrderNoRequest.

@Composable
private fun InfoLine(label: String, value: String) {
    // SpaceBetween pins the label to the left edge and the value to the right; used for the
    // transaction fields and the open-pay balance.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = AppColors.Secondary, fontSize = 14.sp)
        Text(value, color = AppColors.textPrimary(), fontSize = 14.sp)
    }
}

/**
 * The dialogs that TransferAmountValidator opens before the pay dialog: an unverified account goes
 * to the real-name form, one without a pay password to its setup (ActionCallback kinds 4 and 5).
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun WalletGateDialogs(verifyDialog: MutableState<Boolean>, setPasswordDialog: MutableState<Boolean>, onNavigate: (String) -> Unit) {
    // ActionCallback takes a callback on Any?, so the value it passes is cast back to String for
    // onNavigate; the cast throws if that value is not a String.
    val navigate: (Any?) -> Unit = { onNavigate(it as String) }
    // The dialog is composed only while its flag is true; both dismissing and cancel write false,
    // and the confirm button's ActionCallback receives the same flag object.
    if (verifyDialog.value) AlertDialog(onDismissRequest = { verifyDialog.value = false },
        title = { Text("需要实名认证") }, text = { Text("转账前请先完成实名认证") },
        confirmButton = { TextButton(ActionCallback(navigate, verifyDialog as MutableState<Any?>, 4)) { Text("去认证") } },
        dismissButton = { TextButton({ verifyDialog.value = false }) { Text("取消") } })
    // The two flags are separate states, so if both were true both dialogs would be composed, one
    // after the other.
    if (setPasswordDialog.value) AlertDialog(onDismissRequest = { setPasswordDialog.value = false },
        title = { Text("未设置支付密码") }, text = { Text("转账前请先设置 6 位支付密码") },
        confirmButton = { TextButton(ActionCallback(navigate, setPasswordDialog as MutableState<Any?>, 5)) { Text("去设置") } },
        dismissButton = { TextButton({ setPasswordDialog.value = false }) { Text("取消") } })
}

/** Offline recharge: the amount is submitted, then paid in at the branch whose address the app config gives. */
@Composable
fun WalletRechargePage(onBack: () -> Unit) {
    val amount = remember { mutableStateOf("") }
    val address = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val success = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    val done = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the branch address loads once per entry to the page; until the state holds
    // an address the address line is left out.
    LaunchedEffect(Unit) { loadWalletAddress(address) }
    // Parsed again on every recomposition: "12.5" gives 12.5, while "" or "abc" give null and
    // disable the submit button. "0" or "-3" parse but fail the > 0 check.
    val value = amount.value.toDoubleOrNull()
    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        PageBar("充值", onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("线下营业厅充值", color = AppColors.textPrimary(), fontSize = 15.sp)
            address.value?.let { Text("营业厅地址：$it", color = AppColors.Secondary, fontSize = 13.sp) }
            OutlinedTextField(amount.value, { amount.value = it }, Modifier.fillMaxWidth(), label = { Text("充值金额") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
            // The launched block captures the value parsed in this recomposition, the same one
            // that enabled the button; loading keeps the button disabled while a submit runs.
            Button(onClick = { scope.launch(block = RechargeSubmitTask(value, loading, success, message, done)) },
                enabled = value != null && value > 0 && !loading.value, modifier = Modifier.fillMaxWidth()) {
                Text(if (loading.value) "提交中..." else "提交充值申请")
            }
            // done, success and message are the states handed to RechargeSubmitTask; until done is
            // true no result line is drawn at all.
            if (done.value) Text(message.value, color = if (success.value) AppColors.Success else AppColors.Danger, fontSize = 14.sp)
        }
    }
}

/**
 * Transfer to a user by ID: the recipient and the wallet load through WalletLoader, the amount goes
 * through TransferAmountValidator (limits, real name, pay password), then the pay password dialog
 * sends it with TransferCoroutine2 (through passwordSubmitHandler, app/ui3/PinEntryHandler.kt).
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun WalletTransferPage(onBack: () -> Unit, onNavigate: (String) -> Unit) {
    val recipientId = remember { mutableStateOf("") }
    // Starts from whatever WalletHolder.wallet holds when the page first composes; the same state
    // goes to WalletLoader and TransferAmountCheck.
    val account = remember { mutableStateOf<WalletAccount?>(WalletHolder.wallet) }
    val recipient = remember { mutableStateOf<WalletRecipientInfo?>(null) }
    val amount = remember { mutableStateOf("") }
    val remark = remember { mutableStateOf("") }
    val surname = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val verifyDialog = remember { mutableStateOf(false) }
    val setPasswordDialog = remember { mutableStateOf(false) }
    val payDialog = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    val sent = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The trimmed input is parsed as Int: " 1024 " gives 1024, while "", "12a" or a number beyond
    // Int range give null, which disables the button and skips the load.
    val id = recipientId.value.trim().toIntOrNull()
    // An amount that does not parse counts as 0.0, so the button stays enabled and the zero goes
    // to TransferAmountCheck to judge.
    val value = amount.value.toDoubleOrNull() ?: 0.0
    // Keyed on the parsed id, so each new valid id cancels a running load and starts one for it.
    // Going back to null starts nothing and leaves the last recipient shown.
    LaunchedEffect(id) { if (id != null) WalletLoader(id, account, recipient).load() }
    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        PageBar("转账", onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(recipientId.value, { recipientId.value = it }, Modifier.fillMaxWidth(), label = { Text("收款人ID") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true)
            // The payee name falls back from nickname to bellenoId to the numeric id; the line is
            // absent until a recipient state is set.
            recipient.value?.let { Text("收款人：" + (it.nickname ?: it.bellenoId ?: it.id.toString()), color = AppColors.textPrimary(), fontSize = 14.sp) }
            OutlinedTextField(amount.value, { amount.value = it }, Modifier.fillMaxWidth(), label = { Text("转账金额") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
            OutlinedTextField(remark.value, { remark.value = it }, Modifier.fillMaxWidth(), label = { Text("备注（选填）") }, singleLine = true)
            OutlinedTextField(surname.value, { surname.value = it }, Modifier.fillMaxWidth(), label = { Text("收款人姓氏（选填）") }, singleLine = true)
            // sent is cleared first so an earlier success line disappears when a new attempt
            // starts; the check is then built and run at once with this recomposition's amount.
            Button(onClick = {
                sent.value = false
                TransferAmountCheck.of(value, error, account, verifyDialog, setPasswordDialog, payDialog).invoke()
            }, enabled = id != null && !loading.value, modifier = Modifier.fillMaxWidth(),
                content = TransferConfirmButton(value) as @Composable RowScope.() -> Unit)
            // Hidden while the pay dialog is open because the same error state is passed to
            // PaymentPasswordDialog, so one message is not shown twice.
            if (!payDialog.value) error.value?.let { Text(it, color = AppColors.Danger, fontSize = 14.sp) }
            if (sent.value) Text("转账成功", color = AppColors.Success, fontSize = 14.sp)
        }
    }
    // Both dialogs are composed after the page's Column, so they come after its content; each
    // depends on its own flag.
    WalletGateDialogs(verifyDialog, setPasswordDialog, onNavigate)
    // The amount shows two decimals (12.5 gives "¥ 12.50") and the payee falls back to "ID " plus
    // the id. The MutableState<Any> casts only change the static type, so the handler writes into
    // these same states.
    PaymentPasswordDialog(payDialog.value, "确认转账", "¥ %.2f".format(value), recipient.value?.nickname ?: "ID ${id ?: ""}",
        loading.value, error.value,
        passwordSubmitHandler(scope, id, value, { sent.value = true }, loading, error as MutableState<Any>, remark as MutableState<Any>,
            surname as MutableState<Any>, payDialog as MutableState<Any>, message),
        { payDialog.value = false })
}

/** The transaction that the wallet's list opened (WalletTxSelection), if it is the one the route names. */
@Composable
fun WalletTxDetailPage(id: Int, onBack: () -> Unit) {
    // A transaction that no list row handed over is looked up by WalletTransactionLoader.
    val loaded = remember(id) { mutableStateOf(WalletTxSelection.transaction?.takeIf { it.id == id }) }
    // Loading starts true only when no row handed the transaction over, so a handed-over one is
    // drawn at once without the loading text.
    val loading = remember(id) { mutableStateOf(loaded.value == null) }
    val error = remember(id) { mutableStateOf("") }
    // Runs once per id, and only when there is nothing to show yet; the loader gets the three
    // states the page reads below.
    LaunchedEffect(id) { if (loaded.value == null) WalletTransactionLoader(id, loaded, loading, error).load() }
    val transaction = loaded.value
    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        PageBar("交易详情", onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            if (transaction == null) {
                // Without a transaction the page shows the loading text while loading, then the
                // loader's error if it wrote one, else the not-found text.
                Text(if (loading.value) "加载中..." else error.value.ifEmpty { "未找到该交易" }, color = AppColors.Secondary, fontSize = 14.sp)
            } else {
                // The click does nothing, because this page is already the detail.
                TransactionRow(transaction, AppColors.textPrimary(), AppColors.Secondary, AppColors.Tertiary, onClick = {})
                InfoLine("交易单号", transaction.id.toString())
                // Each missing text field shows "-" rather than an empty value.
                InfoLine("状态", transaction.status ?: "-")
                InfoLine("对方", transaction.counterparty ?: "-")
                InfoLine("备注", transaction.remark ?: "-")
                InfoLine("时间", transaction.createdAt ?: "-")
                // The balance line is left out when it is null; 88.5 gives "¥88.50".
                transaction.balanceAfter?.let { InfoLine("交易后余额", "¥%.2f".format(it)) }
            }
        }
    }
}

/**
 * Changes the pay password in three steps: the current one (checked by VerifyPaymentPasswordAction,
 * which moves on to step 1), the new one, which may not equal it, and its confirmation; then
 * ChangePasswordTask sends old and new. A failure starts again at step 0.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun ChangePayPasswordPage(onBack: () -> Unit, onDone: () -> Unit) {
    // 0 asks for the current password, 1 for the new one and any other value for its confirmation;
    // both the prompt and next() branch on it.
    val step = remember { mutableIntStateOf(0) }
    val current = remember { mutableStateOf<String?>("") }
    val newPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    val entry = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val changed = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The entry is taken and the field cleared before branching, so every step starts with an
    // empty field whether it passes or fails.
    fun next() {
        val input = entry.value
        entry.value = ""
        when (step.intValue) {
            // The typed password is stored in current before the launch. This branch never writes
            // step, so moving to step 1 is left to VerifyPaymentPasswordAction.
            0 -> scope.launch { VerifyPaymentPasswordAction(input, loading, error, current.also { it.value = input }, step)() }
            // A new password equal to the current one is refused and the page stays at step 1; for
            // example, 123456 typed twice gives the same-password error.
            1 -> if (input == current.value) {
                error.value = "新密码不能与原密码相同"
            } else {
                newPassword.value = input
                error.value = null
                step.intValue = 2
            }
            else -> if (input != newPassword.value) {
                error.value = "两次密码不一致"
                newPassword.value = ""
                step.intValue = 1
            } else {
                // On a match, ChangePasswordTask gets the current, new and confirmed passwords,
                // with step recast as StateHolder; success reaches the page only through the
                // changed flag.
                confirmPassword.value = input
                scope.launch {
                    ChangePasswordTask({ changed.value = true }, loading, error, current as MutableState<String>,
                        newPassword, confirmPassword, step as StateHolder)
                }
            }
        }
    }
    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        PageBar("修改支付密码", onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Once changed is true the form is replaced by the done text and a button to onDone;
            // nothing on the page sets it back.
            if (changed.value) {
                Text("支付密码已修改", color = AppColors.Success, fontSize = 16.sp)
                Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) { Text("完成") }
            } else {
                Text(when (step.intValue) { 0 -> "请输入当前支付密码"; 1 -> "请输入新的 6 位支付密码"; else -> "请再次输入新支付密码" },
                    color = AppColors.textPrimary(), fontSize = 15.sp)
                // An edit is kept only if it has at most six characters, all digits; anything else
                // leaves the field as it was, so pasting "12a" or "1234567" is dropped whole.
                OutlinedTextField(entry.value, { if (it.length <= 6 && it.all(Char::isDigit)) entry.value = it }, Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    visualTransformation = PasswordVisualTransformation(), singleLine = true)
                // Enabled only at exactly six digits and while no request runs, so next() receives
                // a six-digit entry.
                Button(onClick = { next() }, enabled = entry.value.length == 6 && !loading.value, modifier = Modifier.fillMaxWidth()) {
                    Text(if (loading.value) "请稍候..." else "下一步")
                }
                // The error stays across steps; on this page only step 1's success clears it,
                // while the other branches set it or leave it to the tasks.
                error.value?.let { Text(it, color = AppColors.Danger, fontSize = 14.sp) }
            }
        }
    }
}

/**
 * Sends money to the chat partner, whose id and name the route gives; the
 * amount passes TransferAmountValidator, and the pay password dialog sends it (PayPasswordSubmitter2) with
 * sendWalletTransferCoroutine, which also posts the transfer message into the chat.
 */
@Composable
fun TransferInChatPage(chatId: Int, name: String, onBack: () -> Unit, onNavigate: (String) -> Unit) {
    val account = remember { mutableStateOf<WalletAccount?>(WalletHolder.wallet) }
    val recipient = remember { mutableStateOf<WalletRecipientInfo?>(null) }
    val amountInput = remember { mutableStateOf("") }
    val remarkInput = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val verifyDialog = remember { mutableStateOf(false) }
    val setPasswordDialog = remember { mutableStateOf(false) }
    val payDialog = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf(false) }
    // transferId, sentAmount, sentRemark and resultVisible are only handed to
    // PayPasswordSubmitter2 here; resultVisible switches the page to its result view.
    val transferId = remember { mutableIntStateOf(0) }
    val sentAmount = remember { mutableDoubleStateOf(0.0) }
    val sentRemark = remember { mutableStateOf("") }
    val resultVisible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // WalletLoader gets chatId where the transfer page gives the recipient's id, and reloads when
    // chatId changes.
    LaunchedEffect(chatId) { WalletLoader(chatId, account, recipient).load() }
    // As on the transfer page, an unparsable amount counts as 0.0. There is no id gate here, so
    // the button is enabled whenever no send runs.
    val value = amountInput.value.toDoubleOrNull() ?: 0.0
    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        PageBar("转账给$name", onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The result view reads sentAmount and sentRemark, the states handed to the submitter,
            // not the input fields.
            if (resultVisible.value) {
                Text("转账成功", color = AppColors.Success, fontSize = 18.sp)
                Text("¥%.2f".format(sentAmount.value), color = AppColors.textPrimary(), fontSize = 24.sp)
                // A blank remark such as "  " is not shown.
                if (sentRemark.value.isNotBlank()) Text(sentRemark.value, color = AppColors.Secondary, fontSize = 14.sp)
                Button(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("完成") }
            } else {
                Text("收款人：$name", color = AppColors.textPrimary(), fontSize = 15.sp)
                OutlinedTextField(amountInput.value, { amountInput.value = it }, Modifier.fillMaxWidth(), label = { Text("转账金额") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
                OutlinedTextField(remarkInput.value, { remarkInput.value = it }, Modifier.fillMaxWidth(), label = { Text("添加转账说明") }, singleLine = true)
                Button(onClick = {
                    TransferAmountCheck.of(value, error, account, verifyDialog, setPasswordDialog, payDialog).invoke()
                }, enabled = !sending.value, modifier = Modifier.fillMaxWidth()) { Text("转账") }
                if (!payDialog.value) error.value?.let { Text(it, color = AppColors.Danger, fontSize = 14.sp) }
            }
        }
    }
    WalletGateDialogs(verifyDialog, setPasswordDialog, onNavigate)
    // typed() only recasts each state, including the Int and Double ones, so the submitter writes
    // into the states this page reads.
    PaymentPasswordDialog(payDialog.value, "确认转账", "¥ %.2f".format(value), name, sending.value, error.value,
        // the password goes to sendWalletTransferCoroutine through PayPasswordSubmitter2
        PayPasswordSubmitter2(scope, chatId, sending.typed(), error.typed(), amountInput.typed(), remarkInput.typed(), name,
            payDialog.typed(), transferId.typed(), sentAmount.typed(), sentRemark.typed(), resultVisible.typed()),
        { payDialog.value = false })
}

/**
 * A third-party "open pay" order (route openPay/{orderNo}): OpenPayOrderLoader shows the order and
 * the balance, the pay password dialog confirms it through PaymentConfirmer, and cancelling tells
 * the server through OrderNoRequest before going back.
 */
@Composable
fun OpenPayPage(orderNo: String, onBack: () -> Unit) {
    // One API instance is kept for the page's life and shared by the loader, the biometric task,
    // the confirm and the cancel.
    val api = remember { SessionManager.getAuthApi() }
    val message = remember { mutableStateOf<String?>(null) }
    val subject = remember { mutableStateOf<String?>(null) }
    val amount = remember { mutableStateOf<Double?>(null) }
    val appName = remember { mutableStateOf<String?>(null) }
    val description = remember { mutableStateOf<String?>(null) }
    val balance = remember { mutableStateOf<Double?>(null) }
    // Starts true, so the loading text shows until the loading state, which OpenPayOrderLoader
    // receives, turns false.
    val loading = remember { mutableStateOf(true) }
    val paying = remember { mutableStateOf(false) }
    val payDialog = remember { mutableStateOf(false) }
    val paid = remember { mutableStateOf(false) }
    // Handed to RealNameVerifyTask and PaymentConfirmer; nothing on the page reads it.
    val password = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // Reruns the load whenever the order number changes.
    LaunchedEffect(orderNo) { OpenPayOrderLoader(api, orderNo, message, subject, amount, appName, description, balance, loading) }
    // With biometric pay on, the open pay dialog first offers the biometric prompt, whose stored pay
    // password confirms the order as the dialog's would.
    val context = LocalContext.current
    // Keyed on the dialog flag, so the task starts again each time the dialog opens or closes. It
    // receives the flag itself and the biometric setting read at that moment.
    LaunchedEffect(payDialog.value) {
        RealNameVerifyTask(BellenoHelper.isBiometricPayEnabled(context), context, payDialog, scope, api, orderNo,
            paying.typed(), message.typed(), paid.typed(), password.typed())
    }
    Column(Modifier.fillMaxSize().background(AppColors.background())) {
        PageBar("确认付款", onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val value = amount.value
            // The checks are ordered: loading first, then paid, so a paid order shows success even
            // if its amount is null; only after both does a null amount mean a missing order.
            when {
                loading.value -> Text("加载中...", color = AppColors.Secondary, fontSize = 14.sp)
                paid.value -> {
                    Text("支付成功", color = AppColors.Success, fontSize = 18.sp)
                    Button(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("完成") }
                }
                // The same message state serves the load and the payment, so a missing order shows
                // whatever text it holds, else the not-found text.
                value == null -> Text(message.value ?: "订单不存在", color = AppColors.Secondary, fontSize = 14.sp)
                else -> {
                    Text(appName.value ?: "", color = AppColors.textPrimary(), fontSize = 15.sp)
                    Text(subject.value ?: "", color = AppColors.textPrimary(), fontSize = 15.sp)
                    Text("¥%.2f".format(value), color = AppColors.textPrimary(), fontSize = 26.sp)
                    description.value?.let { Text(it, color = AppColors.Secondary, fontSize = 13.sp) }
                    balance.value?.let { InfoLine("零钱余额", "¥%.2f".format(it)) }
                    // Clearing message first keeps an earlier error out of the newly opened
                    // dialog.
                    Button(onClick = { message.value = null; payDialog.value = true }, modifier = Modifier.fillMaxWidth()) { Text("确认付款") }
                    // onBack runs in the same coroutine only after OrderNoRequest's run() returns.
                    TextButton(onClick = { scope.launch { OrderNoRequest(api, orderNo).run(); onBack() } }, modifier = Modifier.fillMaxWidth()) {
                        Text("取消支付")
                    }
                }
            }
        }
    }
    // While no amount is loaded the dialog shows ¥ 0.00 and the order number as its title. Each
    // submit launches PaymentConfirmer with the typed password and the dialog and paid flags.
    PaymentPasswordDialog(payDialog.value, "确认付款", "¥ %.2f".format(amount.value ?: 0.0), subject.value ?: orderNo,
        paying.value, message.value,
        { pwd -> scope.launch { PaymentConfirmer(api, orderNo, pwd, paying, message, payDialog, paid, password).confirm() } },
        { payDialog.value = false })
}
