package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import kotlinx.coroutines.CoroutineScope

class ProductListLoader(
    private val keywordState: MutableState<String>,
    private val categoryState: MutableState<String?>,
    private val productsState: MutableState<List<ShopProduct>>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = SessionManager.getAuthApi().getShopProducts(
                keyword = keywordState.value,
                category = categoryState.value
            )
            // Only a successful response replaces the list; failures and exceptions keep the
            // previous products.
            if (response.success) {
                productsState.value = response.data?.products ?: emptyList()
            }
        } catch (e: Exception) {
        } finally {
            // Runs on success, failure and exception alike, so the loading indicator always
            // clears.
            loadingState.value = false
        }
    }
}
