package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.belleno.app.data.model.ShopProduct

/**
 * A merchant's products, as MerchantLoader launches it after the merchant (written from that call):
 * ShopProductsLoader, the first page without a search text, into [products] (a failure keeps the old
 * ones); [loaded] is set once the request ended, whatever its outcome.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ProductsLoader(merchantId: Int, products: MutableState<Any?>, loaded: MutableState<Any?>) {
    ShopProductsLoader(merchantId, mutableStateOf(""), products as MutableState<List<ShopProduct>>)
    loaded.value = true
}
