/*
 * Fetches one order into the order state and keeps loading true for the length of the request. A
 * server message or exception text goes into errorMsg, with fallback text when it is null.
 */
package app.address

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopOrder

suspend fun LoadOrder(
    orderId: Int,
    loading: MutableState<Boolean>,
    errorMsg: MutableState<String?>,
    order: MutableState<ShopOrder?>
) {
    loading.value = true
    // Clearing the previous error first means a successful retry leaves no stale message.
    errorMsg.value = null
    try {
        val api = SessionManager.getAuthApi()
        val authResponse = api.getShopOrder(orderId)
        if (authResponse.success) {
            // On failure the previous order value is kept.
            order.value = authResponse.data
        } else {
            val msg = authResponse.message
            errorMsg.value = msg ?: "加载失败"
        }
    } catch (e: Exception) {
        val msg = e.message
        errorMsg.value = msg ?: "网络异常"
    }
    loading.value = false
}
