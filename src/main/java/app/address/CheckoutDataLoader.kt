/*
 * Loads the checkout inputs one after another from the authenticated API: saved addresses plus a
 * chosen default, coupons queried with "unused", and the points account. Because each call is
 * awaited in turn, the default address is already chosen when it is handed to loadCheckoutPreview
 * as the selected address.
 */
package app.address

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import androidx.compose.runtime.MutableIntState
import app.ui.loadCheckoutPreview
import com.belleno.app.data.model.ShopCheckoutPreview
import com.belleno.app.data.model.ShopAddress
import com.belleno.app.data.model.ShopPointsAccount
import com.belleno.app.data.model.ShopUserCoupon
import kotlinx.coroutines.CoroutineScope

// Each request fails on its own and leaves its state untouched; the preview is loaded afterwards in any case.
internal suspend fun loadCheckoutData(
    addressesState: MutableState<List<ShopAddress>>,
    defaultAddressState: MutableState<ShopAddress?>,
    couponsState: MutableState<List<ShopUserCoupon>>,
    pointsAccountState: MutableState<ShopPointsAccount?>,
    scope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    pointsState: MutableIntState,
    couponState: MutableState<ShopUserCoupon?>,
    checkoutState: MutableState<ShopCheckoutPreview?>
) {
    try {
        val addrResponse = SessionManager.getAuthApi().getShopAddresses()
        if (addrResponse.success) {
            // A success response with null data empties the list instead of keeping the old one.
            addressesState.value = addrResponse.data ?: emptyList()
            val defaultAddr = addressesState.value.firstOrNull { it.isDefault }
            // For [A, B(default)] B is picked, for [A, B] with no flag A, and for an empty list
            // the default becomes null.
            defaultAddressState.value = defaultAddr ?: addressesState.value.firstOrNull()
        }
    } catch (e: Exception) {
    }

    try {
        val couponsResponse = SessionManager.getAuthApi().getShopCouponsMine("unused")
        if (couponsResponse.success) {
            couponsState.value = couponsResponse.data ?: emptyList()
        }
    } catch (e: Exception) {
    }

    try {
        val pointsResponse = SessionManager.getAuthApi().getShopPointsAccount()
        if (pointsResponse.success) {
            // A success response with no data sets the account to null.
            pointsAccountState.value = pointsResponse.data
        }
    } catch (e: Exception) {
    }

    // Runs even when all three requests failed, using whatever the states hold at this point.
    loadCheckoutPreview(
        scope = scope,
        loading = loadingState,
        error = errorState,
        selectedAddress = defaultAddressState,
        pointsToUse = pointsState,
        selectedCoupon = couponState,
        checkout = checkoutState
    )
}
