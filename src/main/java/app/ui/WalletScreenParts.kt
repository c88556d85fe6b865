package app.ui

import android.content.ContextWrapper
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import app.asr.BellenoHelper
import app.ui3.PaymentSheetContent
import app.ui.theme.AppColors
import app.ui.theme.GradientStart
import app.ui.theme.accentColor
import app.ui.theme.dividerColor
import app.ui.theme.textPrimary
import app.ui.theme.textSecondary

// Pieces of the service-centre screens (WalletScreens.kt): its menu, the support banner and card,
// and the frame of the payment sheet that confirms a payment.

/** The service centre's menu: the wallet's own pages that it leads to. */
@Composable
fun walletMenuItems(onNavigate: (String) -> Unit) {
    Column {
        infoRow(Icons.Filled.AccountBalanceWallet, "我的零钱", "余额与交易记录", GradientStart) { onNavigate("wallet") }
        HorizontalDivider(color = dividerColor())
        infoRow(Icons.Filled.CardGiftcard, "充值卡兑换", "兑换充值卡或兑换码", GradientStart) { onNavigate("rechargeCard") }
        HorizontalDivider(color = dividerColor())
        infoRow(Icons.Filled.BarChart, "收支统计", "按月查看收入与支出", GradientStart) { onNavigate("financeStats") }
        HorizontalDivider(color = dividerColor())
        infoRow(Icons.Filled.SupportAgent, "联系客服", "人工会话", GradientStart) { onNavigate("customerService") }
    }
}

/** A banner with an icon, a title and a line under it. */
@Composable
fun FeatureBanner(title: String, subtitle: String, icon: ImageVector) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(14.dp))
            .background(accentColor().copy(alpha = 0.10f)).padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = accentColor())
        Column {
            Text(title, color = textPrimary(), fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(subtitle, color = textSecondary(), fontSize = 12.sp)
        }
    }
}

@Composable
fun supportCardColor(): Color = AppColors.cardBackground()

/** The support card's content: the entry that starts a conversation with customer service. */
@Composable
fun supportContactContent() {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.SupportAgent, contentDescription = null, modifier = Modifier.size(22.dp), tint = accentColor())
        Column(Modifier.weight(1f)) {
            Text("在线客服", color = textPrimary(), fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Text("点击发起人工会话", color = textSecondary(), fontSize = 12.sp)
        }
    }
}

/**
 * The payment sheet (app/ui3/PaymentSheetContent.kt) that asks for the six-digit
 * pay password before a payment, at the bottom of a dialog: the title, the amount and the payment's
 * detail, the six cells over the keypad, the progress of the running submission or the error of the
 * last try. The sixth digit hands the password to [onConfirm], which sends it with the payment for
 * the server to check; a refused try empties the cells and shakes them. With biometric pay on, the
 * sheet's fingerprint shortcut gets the stored password through the system prompt instead.
 */
@Composable
fun PaymentPasswordDialog(
    show: Boolean,
    title: String,
    amount: String,
    detail: String,
    submitting: Boolean,
    errorMessage: String?,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    if (!show) return
    val context = LocalContext.current
    // The biometric prompt needs the hosting activity, MainActivity (a FragmentActivity).
    val activity = remember(context) {
        var c = context
        while (c !is FragmentActivity && c is ContextWrapper) c = c.baseContext
        c as FragmentActivity
    }
    val digits = remember { mutableStateOf<List<String>>(emptyList()) }
    val biometricShown = remember { mutableStateOf(false) }
    val promptShown = remember { mutableStateOf(false) }
    val shake = remember { Animatable(0f) }
    LaunchedEffect(submitting, errorMessage) {
        if (!submitting && errorMessage != null && digits.value.size == 6) {
            digits.value = emptyList()
            for (x in listOf(12f, -12f, 8f, -8f, 0f)) shake.animateTo(x, tween(40))
        }
    }
    Dialog(onDismissRequest = { if (!submitting) onDismiss() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).background(Color.White)) {
                PaymentSheetContent(submitting, errorMessage, accentColor(), Color.White, activity, onConfirm, shake,
                    { if (!submitting) onDismiss() }, BellenoHelper.isBiometricPayEnabled(context), title, biometricShown,
                    promptShown, detail, amount, digits)
            }
        }
    }
}
