/*
 * Calls getMerchantProducts with shopId, 1 and the current search text, and stores the products
 * from a successful reply.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopProduct
import com.belleno.app.data.model.ShopProductListResponse

internal suspend fun ShopProductsLoader(
    shopId: Int,
    searchState: MutableState<String>,
    productsState: MutableState<List<ShopProduct>>
) {
    try {
        val response = SessionManager.getAuthApi().getMerchantProducts(shopId, 1, searchState.value)
        // Success with null data empties the list; a failed reply or an exception keeps the
        // previous products.
        if (response.success) productsState.value = (response.data as ShopProductListResponse?)?.allProducts ?: emptyList()
    } catch (e: Exception) {
    }
}
