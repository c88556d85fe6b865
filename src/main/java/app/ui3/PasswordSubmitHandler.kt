/*
 * Turns an entered payment password into a background payment request. The password is saved to
 * pwdState at once. A coroutine in scope then builds and runs the red-packet send action with the
 * fixed order details and the shared state holders.
 */
package app.ui3

import kotlinx.coroutines.launch

class PasswordSubmitHandler(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val pwdState: androidx.compose.runtime.MutableState<Any?>,
    private val amount: Double,
    private val productId: Int,
    private val couponCodesJson: String,
    private val payTypeIndex: Int,
    private val onPaid: Function<*>,
    private val payError: androidx.compose.runtime.MutableState<Any?>,
    private val isSubmitting: androidx.compose.runtime.MutableState<Any?>,
    private val transactionNumber: androidx.compose.runtime.MutableState<Any?>,
    private val cardInfo: androidx.compose.runtime.MutableState<Any?>,
    private val showPassword: androidx.compose.runtime.MutableState<Any?>
) : kotlin.jvm.functions.Function1<String, Unit> {

    override fun invoke(pwd: String) {
        pwdState.value = pwd
        // launch returns at once, so results arrive only through the passed state holders and the
        // wrapped onPaid callback.
        scope.launch {
            // The casts to typed state holders are not checked at run time because of type
            // erasure, so a wrong value type fails only where that value is read.
            SendRedPacketAction(
                amount,
                productId,
                couponCodesJson,
                payTypeIndex,
                pwd,
                ParamCallback(onPaid as (Int, String, String, Double, Int) -> Unit),
                payError as androidx.compose.runtime.MutableState<Boolean>,
                isSubmitting as androidx.compose.runtime.MutableState<String?>,
                transactionNumber as androidx.compose.runtime.MutableState<String>,
                cardInfo as androidx.compose.runtime.MutableState<String>,
                showPassword as androidx.compose.runtime.MutableState<Boolean>
            )()
        }
    }
}
