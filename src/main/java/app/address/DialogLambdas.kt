package app.address

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors

/**
 * The dialogs' composable lambdas that app/address/PaymentConfirmDialog.java reads as fields (no file
 * holds their bodies): the pay-password field's placeholder, written in its plainest form.
 */
object DialogLambdas {
    @JvmField
    val passwordHint: @Composable () -> Unit = { Text("请输入支付密码", color = AppColors.hintColor) }
}
