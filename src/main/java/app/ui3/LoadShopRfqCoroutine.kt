/*
 * Loads one RFQ detail into state and always clears the loading flag afterwards. Errors are
 * swallowed, which leaves the detail as it was.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.ShopRFQDetailData

@Suppress("UNCHECKED_CAST")
suspend fun LoadShopRfqCoroutine(
    rfqId: Int,
    detailState: MutableState<ShopRFQDetailData?>,
    loadingState: MutableState<Boolean>
    )
    {
    try {
        val r = SessionManager.authApi.getEnterpriseRfq(rfqId) as ApiResponse<ShopRFQDetailData>
        // On success, data is assigned even if null, so an empty success clears any earlier
        // detail.
        if (r.success) detailState.value = r.data
    } catch (e: Exception) {}
    loadingState.value = false
}
