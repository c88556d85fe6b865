/*
 * Confirms receipt of an order and shows the result as a toast. On success it reloads the order
 * into the caller's loading, error and order states. Server failures and exceptions only produce a
 * toast, and cancellation is rethrown.
 */
package app.address

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.ui.ShopOrderScreens
import com.belleno.app.data.model.ShopOrder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun ConfirmReceipt(
    order: ShopOrder,
    context: Context,
    scope: CoroutineScope,
    orderId: Int,
    loading: MutableState<Boolean>,
    errorMsg: MutableState<String?>,
    loadedOrder: MutableState<ShopOrder?>
) {
    try {
        val api = SessionManager.getAuthApi()
        // The server call uses order.id while the reload below uses the orderId parameter, so both
        // must name the same order for the refresh to show the confirmed state.
        val authResponse = api.confirmShopOrder(order.id)
        if (authResponse.success) {
            Toast.makeText(context, "已确认收货", 0).show()

            ShopOrderScreens.loadOrder(orderId, loading, errorMsg, loadedOrder, scope)
        } else {
            val msg = authResponse.message
            val text = msg ?: "操作失败"
            Toast.makeText(context, text, 0).show()
        }
    } catch (e: CancellationException) {
        // Rethrown so the generic catch below does not swallow the coroutine's cancellation.
        throw e
    } catch (e: Exception) {
        val text = e.message ?: "网络异常"
        Toast.makeText(context, text, 0).show()
    }
}
