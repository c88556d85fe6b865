/*
 * Saves one cart item's checked flag through the auth API, then reloads the cart through
 * launchSelect. A failed save returns without reloading, and errors from the reload are swallowed.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ShopCartItem
import kotlinx.coroutines.CoroutineScope

/**
 * 单项选中状态持久化
 */
suspend fun CartItemCheckedUpdate(
    item: ShopCartItem,
    checked: Boolean,
    scope: CoroutineScope,
    refreshing: androidx.compose.runtime.MutableState<List<*>>,
    loading: androidx.compose.runtime.MutableState<Boolean>
) {
    try {
        SessionManager.getAuthApi().updateShopCartItem(item.id, mapOf("checked" to checked))
    } catch (_: Exception) {
        // 保存失败时不刷新
        return
    }
    try {
        launchSelect(refreshing, loading, scope)
    } catch (_: Exception) {}
}
