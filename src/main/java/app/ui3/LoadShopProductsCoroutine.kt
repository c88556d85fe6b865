/*
 * Fetches shop products with fixed query arguments and stores their allProducts list, or an empty
 * list when data is null, then clears the loading flag.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun LoadShopProductsCoroutine(
    products: MutableState<List<*>>,
    loading: MutableState<Boolean>
) {
    try {
        val response = SessionManager.api().getShopProducts(1, 20, null, "", "", null, null)
        if (response.success) {
            products.value = response.data?.allProducts ?: emptyList<Any?>()
        }
    } catch (e: Exception) {
        // A failed load keeps the current products.
    }
    loading.value = false
}
