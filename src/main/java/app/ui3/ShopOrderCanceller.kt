/*
 * Cancels a shop order with a fixed reason text, shows a short toast with the outcome and then
 * reloads through selectAndLoad.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopOrder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun ShopOrderCanceller(
    order: ShopOrder,
    context: Context,
    scope: CoroutineScope,
    selectedState: MutableState<Any?>,
    items: List<Any?>,
    listState: S0.b0_2,
    loadingState: MutableState<Boolean>
) {
    try {
        val response = SessionManager.getAuthApi().cancelShopOrderWithReason(order.id, mapOf("reason" to "不想要了"))
        // A response without success shows the same failure toast as a thrown exception does.
        if (response.success) {
            Toast.makeText(context, "已取消", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "取消失败", Toast.LENGTH_SHORT).show()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Toast.makeText(context, "取消失败", Toast.LENGTH_SHORT).show()
    }
    // The list is reloaded after success and after a failure; either way the user gets a toast.
    selectAndLoad(scope, selectedState, items, listState, loadingState)
}
