/*
 * Pays an order from the wallet. The body carries the payment password and the method "wallet",
 * and the request also sends a fresh request key and a timestamp in seconds. The outcome is shown
 * as a toast, and on success the order is reloaded into the caller's states. Exceptions become
 * toasts and cancellation is rethrown.
 */
package app.address

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.ui.ShopOrderScreens
import com.belleno.app.data.model.ShopOrder
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun PayWithWallet(
    orderId: Int,
    payPassword: String,
    context: Context,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    errorMsg: MutableState<String?>,
    loadedOrder: MutableState<ShopOrder?>,
    submitting: MutableState<Boolean>
) {
    try {
        val api = SessionManager.getAuthApi()
        // Request key: "n" + current millis + random number 0..9999
        val currentTimeMillis = System.currentTimeMillis()
        // The range includes both ends and the number is not padded, so the suffix has 1 to 4
        // digits. For example, millis 1000 and suffix 42 give "n100042".
        val randomSuffix = Random.nextInt(0..9999)
        val idempotencyKey = "n${currentTimeMillis}${randomSuffix}"
        // Read separately from the key's millis and cut down to whole seconds, so 1234567 ms
        // becomes "1234".
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val pairs = arrayOf("payPassword" to payPassword, "paymentMethod" to "wallet")
        // The spread operator turns the pair array into the request map.
        val body = mapOf(*pairs)
        val authResponse = api.payShopOrder(orderId, idempotencyKey, timestamp, body)
        if (authResponse.success) {
            Toast.makeText(context, "支付成功", 0).show()

            ShopOrderScreens.loadOrder(orderId, loading, errorMsg, loadedOrder, scope)
        } else {
            val msg = authResponse.message
            val text = msg ?: "支付失败"
            Toast.makeText(context, text, 0).show()
        }
    } catch (e: CancellationException) {
        // Rethrown so the generic catch below does not swallow cancellation.
        throw e
    } catch (e: Exception) {
        val text = e.message ?: "网络异常"
        Toast.makeText(context, text, 0).show()
    }
    // Re-enables submitting after success, a server failure or any caught exception.
    submitting.value = false
}
