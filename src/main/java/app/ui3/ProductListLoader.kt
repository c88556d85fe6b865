/*
 * Requests the first page of shop products for the current keyword and category, replaces the
 * product list on a successful response, and always clears the loading flag.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopProduct
import kotlinx.coroutines.CoroutineScope

class ProductListLoader(
    private val keywordState: MutableState<String>,
    private val categoryState: MutableState<String?>,
    private val productsState: MutableState<List<ShopProduct>>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A category that is null or not a whole number is sent as null; for example, "12" becomes
        // 12 and "all" becomes null.
        try {
            // The first page of 20, as the home's LoadShopProductsCoroutine asks; the category is its id.
            val response = SessionManager.getAuthApi().getShopProducts(
                1, 20, categoryState.value?.toIntOrNull(), keywordState.value, "", null, null
            )
            if (response.success) {
                // A successful response with no data empties the list instead of keeping the old
                // products.
                productsState.value = response.data?.products ?: emptyList()
            }
        } catch (e: Exception) {
        } finally {
            loadingState.value = false
        }
    }
}
