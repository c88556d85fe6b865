/*
 * Requests a cart checkout preview for the selected address, coupon and points and stores the
 * result in the preview state. An earlier error is cleared and loading is raised before the
 * request, and loading is lowered after both the success and the error paths.
 */
package app.address

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.snapshot.IntSelectionState
import app.snapshot.StateHolder
import com.belleno.app.data.model.ShopAddress
import com.belleno.app.data.model.ShopCheckoutPreview
import com.belleno.app.data.model.ShopUserCoupon

internal suspend fun loadCheckoutPreview(
    loadingState: MutableState<Boolean>,
    errorMessageState: MutableState<String?>,
    addressState: MutableState<ShopAddress?>,
    couponState: MutableState<ShopUserCoupon?>,
    pointsState: IntSelectionState,
    previewState: MutableState<ShopCheckoutPreview?>
) {
    loadingState.value = true
    errorMessageState.value = null

    try {
        val addr = addressState.value
        val coupon = couponState.value
        val points = (pointsState as IntSelectionState).intValue
        // Keeps key order as inserted; items is always empty and source is always "cart", and a
        // missing address or coupon is sent as an explicit null id.
        val body = linkedMapOf<String, Any?>(
            Pair("addressId", addr?.id),
            Pair("source", "cart"),
            Pair("items", emptyList<Any>()),
            Pair("couponId", coupon?.id),
            Pair("pointsUsed", points)
        )

        val response = SessionManager.getAuthApi().previewCartCheckout(body)
        // On failure the old preview stays and only the error changes, with fixed fallback text
        // when the server sends no message.
        if (response.success) {
            previewState.value = response.data
        } else {
            errorMessageState.value = response.message ?: "加载失败"
        }
    } catch (e: Exception) {
        errorMessageState.value = e.message ?: "网络异常"
    }

    loadingState.value = false
}
