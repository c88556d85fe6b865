/*
 * Sends a cancellation with the user's reason for one shop order and shows the outcome as a toast.
 * On success it reloads that order through ShopOrderScreens.loadOrder, using the caller's loading,
 * error and order states. Server failures and other exceptions only produce a toast, while
 * coroutine cancellation is rethrown.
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

suspend fun CancelOrder(
    orderId: Int,
    reason: String,
    context: Context,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    errorMsg: MutableState<String?>,
    loadedOrder: MutableState<ShopOrder?>,
    submitting: MutableState<Boolean>
) {
    try {
        val api = SessionManager.getAuthApi()
        val body = mapOf("reason" to reason)
        // The reason is sent as a one-entry map under the key "reason".
        val authResponse = api.cancelShopOrderWithReason(orderId, body)
        if (authResponse.success) {
            // Duration 0 is Toast.LENGTH_SHORT, the same as in every toast here.
            Toast.makeText(context, "已取消订单", 0).show()

            ShopOrderScreens.loadOrder(orderId, loading, errorMsg, loadedOrder, scope)
        } else {
            val msg = authResponse.message
            val text = msg ?: "取消失败"
            Toast.makeText(context, text, 0).show()
        }
    } catch (e: CancellationException) {
        // CancellationException is itself an Exception, so without this rethrow the generic catch
        // below would swallow the cancellation.
        throw e
    } catch (e: Exception) {
        val text = e.message ?: "网络异常"
        Toast.makeText(context, text, 0).show()
    }
    // This is reached after success, a server failure or any other caught Exception, so the button is
    // always re-enabled.
    submitting.value = false
}
