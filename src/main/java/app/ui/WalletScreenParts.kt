package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui.theme.ErrorColor
import app.ui.theme.GradientStart
import app.ui.theme.accentColor
import app.ui.theme.dividerColor
import app.ui.theme.textPrimary
import app.ui.theme.textSecondary

// Pieces of the service-centre screens (WalletScreens.kt): its menu, the support banner and card,
// and the pay-password dialog that confirms a payment.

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
 * Asks for the six-digit pay password before a payment: the title, the amount and the payment's
 * detail, the password field, the error of the last try. The password goes to [onConfirm], which
 * sends it with the payment for the server to check; the button waits for six digits and for the
 * running submission.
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
    var password by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { if (!submitting) onDismiss() },
        title = { Text(title, fontWeight = FontWeight.Bold) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(amount, color = textPrimary(), fontSize = 24.sp, fontWeight = FontWeight.Bold)
                Text(detail, color = textSecondary(), fontSize = 13.sp)
                OutlinedTextField(
                    value = password,
                    onValueChange = { value -> if (value.length <= 6 && value.all { it.isDigit() }) password = value },
                    placeholder = { Text("请输入 6 位支付密码") },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true
                )
                if (errorMessage != null) Text(errorMessage, color = ErrorColor, fontSize = 13.sp)
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(password) }, enabled = password.length == 6 && !submitting) {
                Text(if (submitting) "支付中..." else "确认支付")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !submitting) { Text("取消") }
        }
    )
}
