/*
 * Handles a tap on a coupon's claim action. As a no-argument function, it marks the coupon busy in
 * the shared map and asks the API to claim it in the given scope. It shows a toast with the result
 * and, on success, reloads the coupon lists through launchCouponLoad using the state holders it
 * was built with.
 */
package app.address

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.api.SessionManager
import app.ui.launchCouponLoad
import com.belleno.app.data.model.ShopCoupon
import com.belleno.app.data.model.ShopUserCoupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CouponClaimer(
    private val claimedCoupons: SnapshotStateMap<Int, Boolean>,
    private val coupon: ShopCoupon,
    private val scope: CoroutineScope,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val sourceState: MutableState<String>,
    private val availableState: MutableState<List<ShopCoupon>>,
    private val usableState: MutableState<List<ShopUserCoupon>>,
) : () -> Unit {
    override fun invoke() {
        // A true entry means a claim for this coupon is still running, so repeat taps do nothing
        // until it ends.
        val claimed = claimedCoupons[coupon.id] == true
        if (!claimed) {
            // The entry is set before launching, so a second tap that arrives before the coroutine
            // starts is already ignored.
            claimedCoupons[coupon.id] = true
            scope.launch {
                try {
                    val resp = SessionManager.getAuthApi().claimShopCoupon(coupon.id)
                    if (resp.success) {
                        Toast.makeText(context, "领取成功，去使用吧～", Toast.LENGTH_SHORT).show()
                        launchCouponLoad(loadingState, errorState, sourceState, availableState, usableState, scope)
                    } else {
                        Toast.makeText(
                            context,
                            resp.message ?: "领取失败",
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, e.message ?: "网络异常", Toast.LENGTH_SHORT).show()
                }
                // This is reached after success, a failed response or a caught exception, so the
                // coupon can be tapped again afterwards.
                claimedCoupons[coupon.id] = false
            }
        }
    }
}
