/*
 * Loads one page of 40 shop products and replaces the list when the response succeeds.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ShopProduct

internal suspend fun loadShopProducts(
    currentPage: S0.b0_2,
    isLoading: S0.c0_2<Boolean>,
    products: S0.c0_2<List<ShopProduct>>,
) {
    // Page 0 skips loading, leaving isLoading untouched.
    if ((currentPage as S0.k0_2).e() == 0) return
    isLoading.value = true
    // Failures are swallowed, so products keep their previous value.
    try {
        val resp = SessionManager.getAuthApi().getShopProducts(currentPage.e(), 40, null, "", "", null, null)
        if (resp.success) {
            products.value = resp.data?.products ?: emptyList()
        }
    } catch (e: Exception) {
    }
    isLoading.value = false
}
