/*
 * Fetches the first page of refunds, filtered by the status paired with the selected index, and
 * stores the list in refundListState. loadingState is set to false on both the failure path and
 * the success path.
 */
package app.ui3

import app.api.SessionManager
import app.snapshot.IntSelectionState
import app.snapshot.MutableState
import com.belleno.app.data.model.ShopOrderRefund
import com.belleno.app.data.model.ShopRefundListResponse

class RefundListLoader(
    private val items: List<Pair<String, String>>,
    private val indexState: IntSelectionState,
    private val refundListState: MutableState<List<ShopOrderRefund>>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun loadRefundStatus() {
        val r = try {
            // A blank status means "no filter".
            val st = items[indexState.intValue].second.takeIf { it.isNotBlank() }
            val api = SessionManager.getAuthApi()
            // Page 1 is always requested.
            api.getMyRefunds(st ?: "", 1)
        } catch (e: Exception) {
            loadingState.value = false
            return
        }
        try {
            // A successful response with null data clears the list to empty, while an unsuccessful
            // one leaves the previous list in place.
            if (r.success) refundListState.value = (r.data as ShopRefundListResponse?)?.list ?: emptyList()
        } catch (e: Exception) {
        }
        loadingState.value = false
    }
}
