/*
 * Loads a shop product by id into productState while loadingState is raised; any failure leaves
 * productState untouched.
 */
package app.ui3

import app.api.SessionManager
import app.snapshot.MutableState
import com.belleno.app.data.model.ShopProduct

internal suspend fun ProductLoadTask(
    productId: Int,
    loadingState: MutableState<Boolean>,
    productState: MutableState<ShopProduct?>
) {
    loadingState.value = true
    val response = try {
        SessionManager.getAuthApi().getShopProduct(productId)
    } catch (e: Exception) {
        // Reset here because the early return skips the final reset.
        loadingState.value = false
        return
    }

    try {
        if (response.success) {
            productState.value = response.data
        }
    } catch (_: Exception) {
    }

    loadingState.value = false
}
