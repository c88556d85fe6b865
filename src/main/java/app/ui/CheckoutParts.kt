package app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.address.PlaceOrderAction
import app.address.PriceText
import app.ui.theme.AppColors
import com.belleno.app.data.model.ShopAddress
import com.belleno.app.data.model.ShopUserCoupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The checkout's pieces that CheckoutScreens.kt calls and no file holds (helper shop).

fun checkIcon(): ImageVector = Icons.Filled.CheckCircle

fun chevronRightIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

/**
 * The payment dialog of the checkout, as app/address/PaymentConfirmDialog lays out its card: a title, a hint,
 * the amount, the pay-password field, and a cancel/confirm row; confirm hands the password on.
 */
@Composable
fun paymentDialog(amount: Double, onDismiss: () -> Unit, onPay: (String) -> Unit) {
    val password = remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.surfaceColor).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Text("确认支付", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text("请输入支付密码", color = AppColors.borderColor, fontSize = 12.sp)
            PriceText(amount, 24.sp, compact = false, large = true)
            OutlinedTextField(
                value = password.value,
                onValueChange = { text -> password.value = text.filter { it.isDigit() }.take(6) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text("取消") }
                TextButton(onClick = { onPay(password.value) }) { Text("确认") }
            }
        }
    }
}

/** Places the order through PlaceOrderAction with the password of the payment dialog, which closes when it ends. */
fun submitCheckoutOrder(
    context: Context,
    scope: CoroutineScope,
    selectedAddress: MutableState<ShopAddress?>,
    onSuccess: () -> Unit,
    submitting: MutableState<Boolean>,
    remark: MutableState<String>,
    selectedCoupon: MutableState<ShopUserCoupon?>,
    pointsToUse: MutableIntState,
    showPayDialog: MutableState<Boolean>,
    payPassword: String,
) {
    @Suppress("UNCHECKED_CAST")
    val remarkState = remark as MutableState<String?>
    scope.launch {
        PlaceOrderAction(payPassword, context, onSuccess, submitting, selectedAddress, remarkState, selectedCoupon, pointsToUse, showPayDialog).placeOrder()
    }
}
