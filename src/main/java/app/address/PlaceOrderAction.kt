/*
 * Submits a wallet-paid cart checkout. placeOrder builds a request body from the selected address,
 * remark, optional coupon and points, sends it with a fresh nonce and timestamp, and reports the
 * outcome by toast. onSuccess runs only when the response succeeds, and the finally block always
 * resets the processing and submitting flags.
 */
package app.address

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopAddress
import com.belleno.app.data.model.ShopUserCoupon
import kotlin.coroutines.cancellation.CancellationException
import kotlin.random.Random
import kotlin.random.nextInt

class PlaceOrderAction(
    private val payPassword: String,
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val processingState: MutableState<Boolean>,
    private val selectedAddress: MutableState<ShopAddress?>,
    private val remarkState: MutableState<String?>,
    private val selectedCoupon: MutableState<ShopUserCoupon?>,
    private val pointsSource: MutableIntState,
    private val submittingState: MutableState<Boolean>,
) {

    suspend fun placeOrder() {
        processingState.value = true
        try {
            val now = System.currentTimeMillis()
            val randomSuffix = Random.nextInt(0..9999)
            // The nonce joins the current millis and a random number in 0..9999; for example,
            // millis 1000 and suffix 42 give "n100042".
            val nonce = "n$now$randomSuffix"
            // The timestamp is in whole seconds from a second clock read, so it can differ
            // slightly from the millis in the nonce.
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            // A selected address is required; with none, the !! throws and the generic catch shows
            // a toast.
            val addr = selectedAddress.value!!
            val coupon = selectedCoupon.value
            val pointsVal = pointsSource.intValue
            val orderItems = emptyList<Any>()
            val bodyMap = linkedMapOf(
                "addressId" to addr.id,
                "source" to "cart",
                "items" to orderItems,
                "remark" to remarkState.value,
                "paymentMethod" to "wallet",
                "payPassword" to payPassword,
                "couponId" to coupon?.id,
                "pointsUsed" to pointsVal
            )
            val resp = SessionManager.getAuthApi().checkoutEnterpriseCart(nonce, timestamp, bodyMap)
            if (resp.success) {
                Toast.makeText(context, "下单成功", Toast.LENGTH_SHORT).show()
                onSuccess()
            } else {
                Toast.makeText(context, resp.message ?: "下单失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error toast,
            // while the finally block still clears both flags.
            throw e
        } catch (e: Exception) {
            Toast.makeText(context, e.message ?: "网络异常", Toast.LENGTH_SHORT).show()
        } finally {
            processingState.value = false
            submittingState.value = false
        }
    }
}
