/*
 * Loads one coupon list into Compose state. The source value chooses between the claimable shop
 * coupons and the user's own coupons for that source, while the loading and error states frame the
 * request.
 */
package app.address

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.api.SessionManager
import com.belleno.app.data.model.ShopCoupon
import com.belleno.app.data.model.ShopUserCoupon

class LoadCouponsAction(
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val sourceState: State<String>,
    private val availableState: MutableState<List<ShopCoupon>>,
    private val usableState: MutableState<List<ShopUserCoupon>>
) {
    suspend fun loadCoupons() {
        loadingState.value = true
        // The error is cleared first so that a message from an earlier load does not linger after
        // this one succeeds.
        errorState.value = null
        try {
            // Only the exact string "available" reaches the shop list; any other value is passed
            // as-is to the user-coupon endpoint.
            if (sourceState.value == "available") {
                val resp = SessionManager.getAuthApi().getShopCoupons()
                if (resp.success) availableState.value = resp.data ?: emptyList()
                else errorState.value = resp.message ?: "加载失败"
            } else {
                val resp = SessionManager.getAuthApi().getShopCouponsMine(sourceState.value)
                if (resp.success) usableState.value = resp.data ?: emptyList()
                else errorState.value = resp.message ?: "加载失败"
            }
        } catch (e: Exception) {
            errorState.value = e.message ?: "网络异常"
        }
        loadingState.value = false
    }
}
