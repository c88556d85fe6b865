package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopProduct

/**
 * A merchant's products, as MerchantLoader launches it after the merchant (written from that call):
 * the first page in the default order into [products] (a failure keeps the old ones); [loaded] is set
 * once the request ended, whatever its outcome.
 */
internal suspend fun ProductsLoader(merchantId: Int, products: MutableState<Any?>, loaded: MutableState<Any?>) {
    try {
        val response = SessionManager.getAuthApi().getMerchantProducts(merchantId, 1, "")
        if (response.success) products.value = response.data?.allProducts ?: emptyList<ShopProduct>()
    } catch (_: Exception) {
    }
    loaded.value = true
}
