/*
 * Resolves a refund by id, trying the direct lookup first and otherwise scanning the first page of
 * the user's refunds with an empty filter.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopOrderRefund

suspend fun loadRefundOrderCoroutine(refundId: Int, refundState: MutableState<ShopOrderRefund?>, loading: MutableState<Boolean>) {
    try {
        val response = SessionManager.getAuthApi().getShopRefund(refundId)
        if (response.success) {
            // A successful response with null data clears the state.
            refundState.value = response.data
        } else {
            // Fall back to searching the refund list for the requested id.
            val listRefundsResponse = SessionManager.getAuthApi().getMyRefunds("", 1)
            if (listRefundsResponse.success) {
                val list = listRefundsResponse.data?.list ?: emptyList()
                // No matching id sets null; an unsuccessful list response leaves the state
                // untouched.
                refundState.value = list.firstOrNull { it.id == refundId }
            }
        }
    } catch (e: Exception) {
    }
    loading.value = false
}
