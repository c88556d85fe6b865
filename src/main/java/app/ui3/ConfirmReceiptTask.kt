/*
 * Confirms receipt of a shop order through the authenticated API. On success it shows a short
 * toast and passes the page, entry, count and dialog state on to selectAndLoad.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopOrder

class ConfirmReceiptTask(
    private val order: ShopOrder,
    private val context: android.content.Context,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val pageState: MutableState<Any?>,
    private val entries: List<Any?>,
    private val countState: S0.b0_2,
    private val dialogState: MutableState<Any?>,
) {
    suspend fun run() {
        try {
            val response = SessionManager.getAuthApi().confirmShopOrder(order.id)
            if (response.success) {
                android.widget.Toast.makeText(context, "已确认收货", android.widget.Toast.LENGTH_SHORT).show()
                scope.let { selectAndLoad(it, pageState, entries, countState, dialogState) }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so the coroutine can stop; otherwise the generic branch
            // below would swallow it and show an error toast.
            throw e
        } catch (e: Exception) {
            // Any other failure shows the exception message, or a fixed fallback text when that
            // message is null; a response with success false shows nothing.
            android.widget.Toast.makeText(context, e.message ?: "确认收货失败", android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
