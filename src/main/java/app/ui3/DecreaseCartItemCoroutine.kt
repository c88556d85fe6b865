/*
 * Lowers a cart item's quantity by one on the server and, only if that call returns without
 * throwing, refreshes local cart state through launchSelect with the given states and scope.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopCartItem
import kotlinx.coroutines.CoroutineScope

class DecreaseCartItemCoroutine(
    private val `$item`: ShopCartItem,
    private val `$scope`: CoroutineScope,
    private val `$localQuantity`: MutableState<List<*>>,
    private val `$carts$delegate`: MutableState<Boolean>,
) {
    suspend fun run(): Unit {
        try {
            // There is no lower bound here: a quantity of 1 sends 0.
            val newQty = `$item`.quantity - 1
            val updateData = mapOf("quantity" to newQty)
            SessionManager.getAuthApi().updateShopCartItem(`$item`.id, updateData)
            launchSelect(`$localQuantity`, `$carts$delegate`, `$scope`)
        } catch (e: Exception) {
            // failures leave the cart unchanged
        }
    }
}
