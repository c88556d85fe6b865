package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The shop order list's reload after an order is cancelled (ShopOrderCanceller) or its receipt
 * confirmed (ConfirmReceiptTask), written from those callers: the orders' state, the status tabs,
 * the selected tab and the loading flag, in that order; the selected tab's first page is loaded
 * again by LoadShopOrdersAction.
 */
@Suppress("UNCHECKED_CAST")
fun selectAndLoad(scope: CoroutineScope, orders: MutableState<*>, tabs: List<*>, tab: MutableIntState, loading: MutableState<*>) {
    (loading as MutableState<Boolean>).value = true
    scope.launch { LoadShopOrdersAction(tabs as List<Pair<String, String>>, tab, orders as MutableState<List<Any?>>, loading)() }
}
