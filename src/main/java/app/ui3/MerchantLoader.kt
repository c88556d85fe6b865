/*
 * Loads a merchant with the loading flag set for the duration and stores it only on a successful
 * response. It then starts the product load in a separate coroutine on the given scope.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopMerchant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun MerchantLoader(
    merchantId: Int,
    loadingState: MutableState<Boolean>,
    merchantState: MutableState<ShopMerchant?>,
    scope: CoroutineScope,
    productsState: MutableState<Any?>,
    productsLoadedState: MutableState<Any?>
) {
    loadingState.value = true
    try {
        val response = SessionManager.getAuthApi().getShopMerchant(merchantId)
        if (response.success) {
            merchantState.value = response.data as ShopMerchant?
        }
        // Runs in its own coroutine on the given scope
        scope.launch { ProductsLoader(merchantId, productsState, productsLoadedState) }
    } catch (e: Exception) {
        // Any failure only ends the loading state
    }
    // The flag is cleared as soon as launch returns, so the product load may still be running.
    loadingState.value = false
}
