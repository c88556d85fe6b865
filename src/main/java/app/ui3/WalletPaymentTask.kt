/*
 * Pays a shop order from the wallet and shows a toast with the result. On success it reloads the
 * order list for the selected status tab through selectAndLoad. Any other exception becomes a
 * failure toast that includes its message.
 */
package app.ui3

import android.content.Context
import app.api.SessionManager
import com.belleno.app.data.model.ShopOrder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun WalletPaymentTask(
    order: ShopOrder,
    context: Context,
    scope: CoroutineScope,
    loadingState: androidx.compose.runtime.MutableState<Boolean>,
    ordersState: androidx.compose.runtime.MutableState<Any?>,
    selectedTabState: androidx.compose.runtime.MutableIntState,
    statusTabs: List<*>
) {
    try {
        // The timestamp is in whole seconds and the nonce is a fresh random UUID on each call;
        // both are sent with the order id.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val nonce = java.util.UUID.randomUUID().toString()
        val payRequest = mapOf("paymentMethod" to "wallet")
        val apiService = SessionManager.getAuthApi()
        val resp = apiService.payShopOrder(order.id, nonce, timestamp, payRequest)
        val msg = if (resp.success) "支付成功" else (resp.message ?: "支付失败")
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show()
        if (resp.success) {
            selectAndLoad(
                scope = scope,
                loading = loadingState,
                orders = ordersState,
                tab = selectedTabState,
                tabs = statusTabs
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine can stop; otherwise the generic Exception
        // catch below would swallow it.
        throw e
    } catch (e: Exception) {
        android.widget.Toast.makeText(context, "支付失败：${e.message}", android.widget.Toast.LENGTH_SHORT).show()
    }
}
