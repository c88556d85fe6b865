/*
 * Loads the first page of shop orders, 20 per page, for the status of the selected tab, and
 * publishes the list to Compose state.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.SessionManager

class LoadShopOrdersAction(
    private val orders: List<Pair<String, String>>,
    private val tabIndex: MutableIntState,
    private val ordersState: MutableState<List<Any?>>,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            val status = orders[tabIndex.intValue].second
            val response = SessionManager.getAuthApi().getShopOrders(
                1,
                20,
                status.ifBlank { null }
            )
            if (response.success) {
                ordersState.value = response.data?.list ?: emptyList()
            }
        } catch (_: Exception) {}
        // This runs after the try block, so the spinner stops on success, on a failed response and
        // on any caught exception, including a tab index outside orders.
        loadingState.value = false
    }
}
