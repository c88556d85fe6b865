package app.ui

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.Dialog
import app.address.PaymentConfirmDialog
import app.address.PointsDiscountSheet
import androidx.compose.ui.window.DialogProperties
import app.address.PlaceOrderAction
import com.belleno.app.data.model.ShopAddress
import com.belleno.app.data.model.ShopUserCoupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The checkout's pieces that CheckoutScreens.kt calls and no file holds.

fun checkIcon(): ImageVector = Icons.Filled.CheckCircle

fun chevronRightIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

/**
 * The payment dialog of the checkout: the card, app/address/PaymentConfirmDialog (a title, a
 * hint, the amount, the pay-password field, and a cancel/confirm row whose confirm, once six characters are in,
 * hands the password on), in a dialog.
 */
@Composable
fun paymentDialog(amount: Double, onDismiss: () -> Unit, onPay: (String) -> Unit) {
    val password = remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismiss) {
        @Suppress("UNCHECKED_CAST")
        (PaymentConfirmDialog(amount, password, onDismiss) { onPay(it as String) } as @Composable () -> Unit)()
    }
}

/**
 * The checkout's points sheet: app/address/PointsDiscountSheet (the available points, the input,
 * 全部使用, 取消 and 确认, which hands on the entered points, at most the available ones), in a dialog; the input
 * starts at the points in use. It stands where pointsDialog (the same sheet without 全部使用) stood.
 */
@Composable
fun pointsSheet(balance: Int, current: Int, onConfirm: (Int) -> Unit, onDismiss: () -> Unit) {
    val input = remember { mutableStateOf(if (current > 0) current.toString() else "") }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        @Suppress("UNCHECKED_CAST")
        (PointsDiscountSheet(balance, onDismiss, input) { onConfirm(it as Int) } as @Composable () -> Unit)()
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
