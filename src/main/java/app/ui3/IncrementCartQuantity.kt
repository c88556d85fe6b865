package app.ui3

import com.belleno.app.data.model.ShopCartItem
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.api.SessionManager

/**
 * 增加购物车项数量
 */
suspend fun IncrementCartQuantity(
    item: ShopCartItem,
    scope: CoroutineScope,
    items: MutableState<List<*>>,
    loading: MutableState<Boolean>
) {
    // Sends the locally held quantity plus one. On any failure, launchSelect is skipped and the
    // error is swallowed.
    try {
        SessionManager.getAuthApi().updateShopCartItem(item.id, mapOf("quantity" to item.quantity + 1))
        launchSelect(items, loading, scope)
    } catch (_: Exception) {
    }
}
