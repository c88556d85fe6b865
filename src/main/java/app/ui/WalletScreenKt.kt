/*
 * Builds the wallet screen in Compose: a balance card with real-name status, a quick-action grid,
 * a finance-stats entry, security settings for the pay password and the biometric pay switch, and
 * a paged transaction list with pull-to-refresh and a load-more footer. WalletScreen owns all
 * screen state. It starts from the account and transactions cached in WalletStore, reloads through
 * walletLoadCoroutine on first composition and on refresh, then reads WalletStore back, keeping
 * the current value wherever the store holds null. The other composables get data, colours and
 * callbacks from it, and every navigation leaves as a route string through onNavigate. Two dialogs
 * sit outside the scrolling list: a six-digit password sheet shown while biometricSheet is true,
 * and the redeem dialog shown while showRedeemDialog is true.
 */
package app.ui

import app.common.WalletTxSelection
import app.ui2.ActionCallback
import app.ui2.StringCallbackAction
import app.ui3.ActionDispatcher2
import app.ui3.PasswordDialogContent
import app.ui3.SettingsActionHandler
import app.ui3.biometricPayEnabler
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Redeem
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.data.WalletStore
import app.security.BiometricPrefs
import app.ui.components.PullRefreshBox
import app.ui.model.TransactionStyle
import app.ui.theme.AppColors
import com.belleno.app.data.model.WalletAccount
import com.belleno.app.data.model.WalletTransaction
import kotlinx.coroutines.launch

/**
 * Draws the gradient balance card. While verified is false the amount is masked as "**.**" instead
 * of being formatted, and a null account shows 0.00. The frozen line appears only for a strictly
 * positive frozenBalance: 12.5 shows "冻结中：¥12.50", while 0.0 or a null account hides it. The
 * balanceCache argument is passed in but the amount is always read from account.
 */
@Composable
fun BalanceCard(account: WalletAccount?, verified: Boolean, verifyStatus: String, balanceCache: Long) {
    // 余额卡片
    val textStyle = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    // Modifier order matters here. The shadow comes before clip, so the rounded clip does not cut
    // it away, and padding comes last, so it insets the content inside the gradient.
    Box(modifier = Modifier.fillMaxWidth()
        .shadow(10.dp, RoundedCornerShape(18.dp), ambientColor = Color(0xFF158471).copy(alpha = 0.35f))
        .clip(RoundedCornerShape(18.dp))
        .background(brush = Brush.linearGradient(listOf(Color(0xFF158471), AppColors.Primary, AppColors.Secondary)))
        .padding(16.dp)) {
        Column {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("零钱余额", color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp, style = textStyle)
                Spacer(Modifier.weight(1f))
                // The status chip is drawn from verifyStatus alone, so it can differ from the
                // masking, which follows verified.
                RealNameStatus(verifyStatus)
            }
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.Bottom) {
                Text("¥", modifier = Modifier.padding(bottom = 3.dp), color = Color.White.copy(alpha = 0.85f),
                    fontSize = 18.sp, fontWeight = FontWeight.Bold, style = textStyle)
                Spacer(Modifier.width(3.dp))
                // "%.2f" rounds to two decimals with the default locale, so 3.456 shows as 3.46,
                // and some locales write a comma as the decimal separator.
                Text(if (!verified) "**.**" else "%.2f".format(account?.balance ?: 0.0), color = Color.White,
                    fontSize = 36.sp, fontWeight = FontWeight.Black, style = textStyle)
            }
            val frozenBalance = account?.frozenBalance ?: 0.0
            if (frozenBalance > 0.0) {
                Spacer(Modifier.height(3.dp))
                Text("冻结中：¥%.2f".format(frozenBalance),
                    color = Color.White.copy(alpha = 0.6f), fontSize = 11.sp, style = textStyle)
            }
        }
    }
}

/**
 * Shows the recharge-card dialog. cardCode and submitting are remembered, so they survive
 * recomposition but start over each time the dialog enters composition. Pressing 兑换 sets
 * submitting before it calls onRedeem. That disables both buttons and makes outside taps and back
 * presses ignored. Nothing in this composable clears submitting again, so the caller ends the
 * dialog by removing it from composition.
 */
@Composable
fun WalletMenuPanel(onDismiss: () -> Unit, onRedeem: (String) -> Unit) {
    var cardCode by remember { mutableStateOf("") }
    var submitting by remember { mutableStateOf(false) }
    val accent = Color(0xFF34C759)
    val surface = AppColors.surface()
    val divider = AppColors.divider()
    Dialog(
        // the dialog stays open while a redemption is in flight
        onDismissRequest = { if (!submitting) onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        // The outer 24dp padding comes before clip, so it acts as a margin around the card. The
        // inner 20dp padding insets the content.
        Column(modifier = Modifier.fillMaxWidth().padding(24.dp).clip(RoundedCornerShape(16.dp))
            .background(surface).padding(20.dp)) {
            OutlinedTextField(value = cardCode, onValueChange = { cardCode = it }, singleLine = true,
                modifier = Modifier.fillMaxWidth())
            HorizontalDivider(modifier = Modifier.padding(vertical = 16.dp), color = divider)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Cancel calls onDismiss directly instead of going through the dismiss-request
                // guard, so it is disabled while submitting.
                TextButton(onClick = onDismiss, enabled = !submitting) { Text("取消") }
                // The button is enabled only for non-blank input, so a code of only spaces cannot
                // be sent. The code itself is passed on untrimmed.
                Button(
                    onClick = {
                        submitting = true
                        onRedeem(cardCode)
                    },
                    enabled = !submitting && cardCode.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(containerColor = accent)
                ) { Text("兑换") }
            }
        }
    }
}

/**
 * A single tappable card that calls onOpen. The gradient icon tile and the two text lines are
 * decoration only.
 */
@Composable
fun FinanceStatsSection(bgColor: Color, textColor: Color, subColor: Color, tint: Color, onOpen: () -> Unit) {
    val platformStyle = PlatformTextStyle(includeFontPadding = false)
    // clickable sits after background and before padding, so the tap area and ripple cover the
    // whole card, padding included.
    Row(modifier = Modifier.fillMaxWidth()
        .shadow(2.dp, RoundedCornerShape(16.dp))
        .clip(RoundedCornerShape(16.dp))
        .background(bgColor)
        .clickable { onOpen() }
        .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(35.dp).clip(RoundedCornerShape(9.dp))
            .background(Brush.linearGradient(listOf(AppColors.Tertiary, AppColors.Primary))),
            contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.BarChart, null, modifier = Modifier.size(15.dp), tint = Color.White)
        }
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text("财务统计", color = textColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
                style = TextStyle(platformStyle = platformStyle))
            Text("收支图表 · 分类分析 · 月账单", color = subColor, fontSize = 12.sp,
                style = TextStyle(platformStyle = platformStyle))
        }
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, modifier = Modifier.size(14.dp), tint = tint)
    }
}

/**
 * The caller's modifier is applied first. That is how each item gets its Row weight, and the click
 * area spans the full weighted cell. The label doubles as the icon's content description.
 */
@Composable
fun QuickActionItem(icon: ImageVector, label: String, tint: Color, textColor: Color, modifier: Modifier, onClick: () -> Unit) {
    // padding(vertical = 0.dp) adds no space, so the item's height comes only from the circle, the
    // spacer and the label.
    Column(modifier = modifier.clickable { onClick() }.padding(vertical = 0.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.size(38.dp).clip(CircleShape).background(tint.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center) {
            Icon(icon, label, modifier = Modifier.size(17.dp), tint = tint)
        }
        Spacer(Modifier.height(6.dp))
        Text(label, color = textColor, fontSize = 11.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Emits fixed action keys through onAction and does no routing itself. The four top items send
 * "walletRecharge", "walletTransfer", "paymentQR" and "walletWithdraw", and the full-width row
 * under the divider sends "redeem". WalletScreen decides what each key does.
 */
@Composable
@JvmName("QuickActionGrid")
fun QuickActionGrid(enabled: Boolean, bgColor: Color, textColor: Color, subColor: Color, tint: Color, onAction: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()
        .shadow(2.dp, RoundedCornerShape(16.dp))
        .clip(RoundedCornerShape(16.dp))
        .background(bgColor)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Each item takes weight(1f), so the four cells share the row width equally, one
            // quarter each.
            QuickActionItem(Icons.Filled.AccountBalance, "充值", AppColors.Recharge, textColor, Modifier.weight(1f), onClick = { onAction("walletRecharge") })
            QuickActionItem(Icons.Filled.Send, "转账", AppColors.Primary, textColor, Modifier.weight(1f), onClick = { onAction("walletTransfer") })
            QuickActionItem(Icons.Filled.QrCode, "收款码", AppColors.Receive, textColor, Modifier.weight(1f), onClick = { onAction("paymentQR") })
            QuickActionItem(Icons.Filled.AccountBalanceWallet, "提现", AppColors.Success, textColor, Modifier.weight(1f), onClick = { onAction("walletWithdraw") })
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = AppColors.divider())
        // clickable comes before the vertical padding, so the 12dp above and below the label is
        // part of the tap area.
        Row(modifier = Modifier.fillMaxWidth().clickable { onAction("redeem") }.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.CardGiftcard, null, modifier = Modifier.size(16.dp), tint = AppColors.Secondary)
            Spacer(Modifier.width(8.dp))
            Text("充值卡兑换", color = subColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.width(4.dp))
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, modifier = Modifier.size(14.dp), tint = tint)
        }
    }
}

/**
 * Two rows. The pay-password row is always tappable and calls onOpenPassword. The biometric row
 * shows a Switch only once a pay password exists. enabled drives the switch position, the Success
 * or Disabled icon colour and the hint text.
 */
@Composable
@JvmName("SecuritySettings")
fun SecuritySettings(account: WalletAccount?, enabled: Boolean, onChangeBiometric: (Boolean) -> Unit, bgColor: Color,
    textColor: Color, subColor: Color, tint: Color, onOpenPassword: () -> Unit) {
    // A null account or a missing flag both count as no pay password. This hides the switch and
    // shows the set-up hints.
    val hasPayPassword = account?.hasPayPassword == true
    Column(modifier = Modifier.fillMaxWidth()
        .shadow(2.dp, RoundedCornerShape(16.dp))
        .clip(RoundedCornerShape(16.dp))
        .background(bgColor)) {
        Row(modifier = Modifier.padding(horizontal = 16.dp).padding(top = 14.dp, bottom = 8.dp)) {
            Text("安全设置", color = subColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
        Row(modifier = Modifier.fillMaxWidth().clickable { onOpenPassword() }.padding(horizontal = 15.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(28.dp).clip(CircleShape).background(AppColors.Tertiary.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.Lock, null, modifier = Modifier.size(12.dp), tint = AppColors.Tertiary)
            }
            Spacer(Modifier.width(14.dp))
            Column(modifier = Modifier.weight(1f)) {
                val platformStyle = PlatformTextStyle(includeFontPadding = false)
                Text("支付密码", color = textColor, fontSize = 15.sp, fontWeight = FontWeight.Medium,
                    style = TextStyle(platformStyle = platformStyle))
                Text(if (hasPayPassword) "已设置 · 点击修改" else "未设置，点击前往设置",
                    color = subColor, fontSize = 12.sp, style = TextStyle(platformStyle = platformStyle))
            }
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, modifier = Modifier.size(14.dp), tint = tint)
        }
        // The tint parameter doubles as the divider colour here. WalletScreen passes its divider
        // colour in that slot, so the chevron icons in this card use that colour as well.
        HorizontalDivider(modifier = Modifier.padding(start = 66.dp), color = tint)
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            val biometricColor = if (enabled) AppColors.Success else AppColors.Disabled
            Box(modifier = Modifier.size(28.dp).clip(CircleShape).background(biometricColor.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.Face, null, modifier = Modifier.size(12.dp), tint = biometricColor)
            }
            Spacer(Modifier.width(14.dp))
            Column(modifier = Modifier.weight(1f)) {
                val platformStyle = PlatformTextStyle(includeFontPadding = false)
                Text("面容支付", color = textColor, fontSize = 15.sp, fontWeight = FontWeight.Medium,
                    style = TextStyle(platformStyle = platformStyle))
                // There are three hint cases: no pay password asks the user to set one first; with
                // a password, the text depends on whether enabled is true or false.
                Text(if (hasPayPassword) {
                    if (enabled) "已开启，支付时自动弹出生物识别" else "开启后支付时可使用生物识别代替密码"
                } else "请先设置支付密码再开启",
                    color = subColor, fontSize = 12.sp, style = TextStyle(platformStyle = platformStyle))
            }
            // the switch is only offered once a pay password exists
            if (hasPayPassword) {
                // The switch only reports the requested value through onChangeBiometric. It moves
                // only when the caller changes enabled.
                Switch(checked = enabled, onCheckedChange = { onChangeBiometric(it) },
                    colors = SwitchDefaults.colors(checkedThumbColor = Color.White, checkedTrackColor = AppColors.Success))
            }
        }
    }
}

/**
 * Renders one transaction row. The type picks an icon, a colour and a default label, and a null
 * type is treated as "" so it falls to the generic 交易 style. Income or expense is decided from the
 * type alone. The trailing chevron and the whole-row click both lead to onClick.
 */
@Composable
@JvmName("TransactionRow")
fun TransactionRow(transaction: WalletTransaction, textColor: Color, timeColor: Color, tint: Color, onClick: () -> Unit) {
    val style = when (transaction.type ?: "") {
        "transfer_out" -> TransactionStyle(Icons.Filled.ArrowUpward, AppColors.Primary, "转账")
        "transfer_in" -> TransactionStyle(Icons.Filled.ArrowDownward, AppColors.Success, "收款")
        "withdraw" -> TransactionStyle(Icons.Filled.Payments, AppColors.Receive, "提现")
        "refund" -> TransactionStyle(Icons.Filled.Replay, AppColors.Refund, "退款")
        "recharge" -> TransactionStyle(Icons.Filled.AccountBalance, AppColors.Recharge, "余额充值")
        "red_packet_in" -> TransactionStyle(Icons.Filled.Redeem, AppColors.Danger, "红包")
        else -> TransactionStyle(Icons.Filled.Receipt, AppColors.Neutral, "交易")
    }
    // A null or unknown type is not in the list, so it shows as an expense. "transfer_out" and
    // "withdraw" are expenses as well.
    val isIncome = transaction.type in listOf("transfer_in", "recharge", "refund", "red_packet_in")
    Row(modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(34.dp).clip(RoundedCornerShape(9.dp)).background(style.color.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center) {
            Icon(style.icon, null, modifier = Modifier.size(14.dp), tint = style.color)
        }
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            val platformStyle = PlatformTextStyle(includeFontPadding = false)
            // The remark wins only when it has visible text. A null or blank remark such as "  "
            // falls back to the type label, while "dinner" shows as is.
            val title = (transaction.remark?.ifBlank { style.label } ?: style.label)
            Text(title, color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis, maxLines = 1, style = TextStyle(platformStyle = platformStyle))
            val createdAt = transaction.createdAt
            // A timestamp shaped like yyyy-MM-ddTHH:mm:ss.SSS becomes "yyyy-MM-dd HH:mm": the T
            // turns into a space, the fraction is cut at the dot, and the first 16 characters are
            // kept. A null or blank value shows an empty string.
            val time = if (createdAt != null && createdAt.isNotBlank()) {
                try {
                    createdAt.replace("T", " ").substringBefore(".").take(16)
                } catch (e: Exception) {
                    createdAt
                }
            } else ""
            Text(time, color = timeColor, fontSize = 11.sp, style = TextStyle(platformStyle = platformStyle))
        }
        Column(horizontalAlignment = Alignment.End) {
            // The sign comes from isIncome, not from the sign of amount, and the amount is
            // formatted with two decimals in the default locale.
            Text("${if (isIncome) "+" else "-"}¥${"%.2f".format(transaction.amount)}",
                color = if (isIncome) AppColors.Income else AppColors.Danger, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            // The running balance line is drawn only when balanceAfter is present.
            if (transaction.balanceAfter != null) Text("余额 ¥${"%.2f".format(transaction.balanceAfter)}", color = timeColor, fontSize = 11.sp)
        }
        Spacer(Modifier.width(4.dp))
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, modifier = Modifier.size(12.dp), tint = tint)
    }
}

/**
 * Chooses the chip from the exact status string. "approved" shows 已实名 and "pending" shows 审核中. Any
 * other value, including the "unverified" fallback that WalletScreen computes, shows the muted 未实名
 * text.
 */
@Composable
fun RealNameStatus(status: String) {
    val textStyle = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    when (status) {
        "approved" -> Row(horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Verified, null, modifier = Modifier.size(11.dp), tint = AppColors.Success)
            Text("已实名", color = AppColors.Success, fontSize = 11.sp, style = textStyle)
        }
        "pending" -> Row(horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.HourglassEmpty, null, modifier = Modifier.size(11.dp), tint = AppColors.Warning)
            Text("审核中", color = AppColors.Warning, fontSize = 11.sp, style = textStyle)
        }
        else -> Text("未实名", color = Color.White.copy(alpha = 0.5f), fontSize = 11.sp, style = textStyle)
    }
}

/**
 * A tappable notice with two looks: "pending" shows the processing message, and any other status
 * shows the prompt to verify. The whole row calls onClick.
 */
@Composable
fun RealNameBanner(status: String, onClick: () -> Unit, accent: Long) {
    val pending = status == "pending"
    // The chosen colour is drawn at 80% alpha, so the screen background shows through slightly.
    val background = Color(if (pending) 0xFFF0F9FF else 0xFFFFFBEB).copy(alpha = 0.8f)
    Row(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(background)
        .clickable { onClick() }.padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(if (pending) Icons.Filled.HourglassEmpty else Icons.Filled.Warning, null, modifier = Modifier.size(20.dp),
            tint = if (pending) Color(0xFF3B82F6) else AppColors.Alert)
        Column(modifier = Modifier.weight(1f)) {
            Text(if (pending) "实名核验处理中" else "实名认证后才能使用零钱服务",
                color = Color(if (pending) 0xFF1E40AF else 0xFF92400E), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(if (pending) "正在与公安库比对，请稍候" else "点击前往实名认证 →",
                color = if (pending) Color(0xFF3B82F6) else Color(0xFFD97706), fontSize = 12.sp)
        }
    }
}

/**
 * Holds all wallet state and wires the child composables to navigation, the reload coroutines and
 * the two dialogs. Cached store values let the screen draw at once, before any load finishes.
 */
@Composable
fun WalletScreen(onBack: () -> Unit, onNavigate: (String) -> Unit) {
    val scope = rememberCoroutineScope()
    // This is a snapshot of WalletStore taken at first composition. Later store changes reach the
    // screen only through the read-backs after each load.
    val cachedAccount = remember { WalletStore.account }
    val cachedTransactions = remember { WalletStore.transactions }
    var account by remember { mutableStateOf(cachedAccount) }
    // Null cached transactions become an empty list, so the list code never handles null.
    var transactions by remember { mutableStateOf(cachedTransactions ?: emptyList()) }
    // The spinner starts only when there is no cached account. With a cache, the old data shows
    // without a loading item.
    var loading by remember { mutableStateOf(cachedAccount == null) }
    var page by remember { mutableIntStateOf(1) }
    var hasMore by remember { mutableStateOf(true) }
    var loadingMore by remember { mutableStateOf(false) }
    var refreshing by remember { mutableStateOf(false) }
    val ctx = LocalContext.current
    // The initial switch state is read from BiometricPrefs once and kept with remember.
    // ui3a11: the switch goes through SettingsActionHandler 1 (on: the pay-password sheet, off: the stored key cleared)
    val biometricState = remember { mutableStateOf<Any?>(BiometricPrefs.isEnabled(ctx)) }
    // This is typed Any? but holds a Boolean. Readers compare it with == true, so null counts as
    // closed.
    val biometricSheet = remember { mutableStateOf<Any?>(false) }
    // This is recomputed on every recomposition from biometricState. Any value other than true,
    // including null, reads as disabled.
    val biometricEnabled = biometricState.value == true
    var showRedeemDialog by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val verified = account?.isVerified == true
    // An explicit verifyStatus from the account always wins. When it is null, the fallback is
    // "approved" if isVerified is true and "unverified" otherwise. A "pending" status with
    // isVerified true still hides the banner, because the banner follows verified.
    val vs = account?.verifyStatus ?: if (verified) "approved" else "unverified"
    val background = AppColors.background()
    val surface = AppColors.surface()
    val textPrimary = AppColors.textPrimary()
    val textSecondary = AppColors.textSecondary()
    val textTertiary = AppColors.textTertiary()
    val divider = AppColors.divider()
    // Keyed on Unit, so it runs once each time the screen enters composition. The coroutine
    // receives new state objects built from the current values, not the screen's own variables.
    // The screen changes only through the WalletStore reads that follow, where null keeps the
    // current value. Then page goes back to 1 and hasMore to true.
    LaunchedEffect(Unit) {
        app.ui3.walletLoadCoroutine(mutableStateOf(account), mutableStateOf(loading), mutableIntStateOf(page), mutableStateOf(hasMore), mutableStateOf<List<Any>>(transactions))
        account = WalletStore.account ?: account
        transactions = WalletStore.transactions ?: transactions
        page = 1
        hasMore = true
        loading = false
    }
    Column(modifier = Modifier.fillMaxSize().background(background)) {
        // background is applied before statusBarsPadding, so the surface colour also fills the
        // area behind the status bar.
        Row(modifier = Modifier.fillMaxWidth().background(surface).statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(36.dp).clip(CircleShape).background(AppColors.surfaceVariant())
                .clickable { onBack() },
                contentAlignment = Alignment.Center) {
                Icon(Icons.AutoMirrored.Filled.ArrowBackIos, "返回", modifier = Modifier.size(18.dp), tint = AppColors.Primary)
            }
            Spacer(Modifier.weight(1f))
            Text("我的零钱", color = textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.weight(1f))
            // keeps the title centred against the back button
            Spacer(Modifier.size(36.dp))
        }
        PullRefreshBox(
            isRefreshing = refreshing,
            onRefresh = {
                scope.launch {
                    // The flag is set and cleared in the same coroutine, around the reload
                    // (walletLoadCoroutine). The data is re-read from WalletStore with the same keep-if-null
                    // rule as the first load.
                    refreshing = true
                    app.ui3.walletLoadCoroutine(mutableStateOf(account), mutableStateOf(loading), mutableIntStateOf(page), mutableStateOf(hasMore), mutableStateOf<List<Any>>(transactions))
                    account = WalletStore.account ?: account
                    transactions = WalletStore.transactions ?: transactions
                    page = 1
                    hasMore = true
                    loading = false
                    refreshing = false
                }
            },
            modifier = Modifier.fillMaxSize()
        ) {
            // contentPadding insets the whole list by 16dp, and spacedBy puts 12dp between every
            // item, spinner and footer included.
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The banner item exists only while verified is false, so it disappears once a
                // reload marks the account verified.
                if (!verified) item { RealNameBanner(vs, onClick = StringCallbackAction(vs, onNavigate, 19), accent = 0L) }
                // verified is passed through, so the balance stays masked until the account is
                // verified. The chip still shows vs.
                item { BalanceCard(account, verified, vs, 0L) }
                item {
                    // "redeem" is handled here by opening the dialog. Every other action key
                    // ("walletRecharge", "walletTransfer", "paymentQR", "walletWithdraw") goes to onNavigate as the
                    // route name, through the real-name gate (ActionDispatcher2): unverified, only paymentQR passes.
                    QuickActionGrid(verified, surface, textPrimary, textPrimary, textTertiary, onAction = {
                        if (it == "redeem") showRedeemDialog = true else ActionDispatcher2(1, verified) { route -> onNavigate(route as String) }(it)
                    })
                }
                // Finance stats navigates to "financeStats" directly, without the real-name gate
                // that the grid actions go through.
                item { FinanceStatsSection(surface, textPrimary, textSecondary, textTertiary, onOpen = { onNavigate("financeStats") }) }
                item {
                    // Toggling the switch goes through SettingsActionHandler 1: on opens the pay-password sheet
                    // (biometricSheet), off clears the stored key and biometricState, which drives the switch and the icon colour.
                    SecuritySettings(account, biometricEnabled, onChangeBiometric = SettingsActionHandler(ctx, mutableStateOf<Any?>(account), biometricSheet, biometricState, 1) as (Boolean) -> Unit, surface,
                        textPrimary, textSecondary, divider, onOpenPassword = ActionCallback({ onNavigate(it as String) }, mutableStateOf<Any?>(account), 9))
                }
                // The spinner sits between the settings card and the rows, and only while the
                // first load runs without a cached account.
                if (loading) item { CircularProgressIndicator() }
                // The rows have no key, so they are identified by position. A click first stores
                // the whole transaction in WalletTxSelection and then navigates with only its id
                // in the route: id 42 gives "walletTxDetail/42".
                items(transactions) { transaction ->
                    TransactionRow(transaction, textPrimary, textSecondary, textTertiary, onClick = { WalletTxSelection.transaction = transaction; onNavigate("walletTxDetail/" + transaction.id) })
                }
                // the load-more footer of the out WalletTransactionList2: under the rows, while more remain,
                // 加载更多 makes the check of the out TaskLambda 19 (more remain, none loading) and runs loadMoreWallet,
                // with the screen's values handed over and read back as the refresh does.
                if (transactions.isNotEmpty() && hasMore && !loadingMore) item {
                    // clickable comes before the padding, so the 8dp above and below the text is
                    // also tappable.
                    Text("加载更多", color = AppColors.Primary, fontSize = 13.sp, modifier = Modifier.clickable {
                        // The guard is checked again inside the click because two taps can land
                        // before recomposition removes the footer.
                        if (hasMore && !loadingMore) scope.launch {
                            loadingMore = true
                            val next = mutableIntStateOf(page); val rows = mutableStateOf(transactions); val more = mutableStateOf(hasMore)
                            app.ui3.loadMoreWallet(mutableStateOf(true), next as S0.b0_2, rows, more)
                            // Results are copied back only after loadMoreWallet returns. page
                            // takes whatever next holds then, so 1 becomes 2 if the call advanced
                            // it. loadingMore is cleared last, so the footer comes back together
                            // with the updated hasMore.
                            page = next.intValue; transactions = rows.value; hasMore = more.value; loadingMore = false
                        }
                    }.padding(vertical = 8.dp))
                }
                // The footer is hidden during a load because it requires !loadingMore. This
                // spinner takes its place until the load finishes.
                if (loadingMore && hasMore) item { CircularProgressIndicator() }
            }
        }
    }
    // ui3a11: the sheet asks for the pay password; six digits are checked by biometricPayEnabler, which stores it
    // and turns the switch on. The sheet closes after the check either way.
    if (biometricSheet.value == true) {
        // password and checking are remembered inside the if block, so they leave composition when
        // the sheet closes. Each opening starts with an empty password and checking false.
        val password = remember { mutableStateOf("") }
        val checking = remember { mutableStateOf(false) }
        @Suppress("UNCHECKED_CAST")
        Dialog(onDismissRequest = { biometricSheet.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            // Each key press appends one digit. The check starts only when the length reaches
            // exactly six, so it is launched once per six-digit entry.
            PasswordDialogContent(password, checking, onKeyPress = { digit ->
                password.value += digit
                if (password.value.length == 6) {
                    // checking is set before the coroutine starts, so the sheet can show the check
                    // on its next frame.
                    checking.value = true
                    scope.launch {
                        // The cast is unchecked, which is why the suppression is there. It
                        // succeeds at run time because generics are erased and the stored value is
                        // a Boolean.
                        biometricPayEnabler(password.value, ctx, biometricState as MutableState<Boolean>, checking)
                        biometricSheet.value = false
                    }
                }
            }, onCancel = { biometricSheet.value = false }, AppColors.surfaceVariant(), surface, AppColors.Success)
        }
    }
    // Both dismiss and redeem only clear showRedeemDialog. That removes WalletMenuPanel from
    // composition and discards its cardCode and submitting state. The entered code is not used at
    // this level.
    if (showRedeemDialog) {
        WalletMenuPanel(onDismiss = { showRedeemDialog = false }, onRedeem = { showRedeemDialog = false })
    }
}
