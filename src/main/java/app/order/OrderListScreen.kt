/*
 * Draws the orders page's top bar and body from state that the caller owns and fills. The body
 * reads only the loading flag, the error message and the order list, and shows exactly one of a
 * spinner, the error text, an empty notice or the list.
 */
package app.order

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.OrderStatusRow
import kotlinx.coroutines.CoroutineScope

/*
 * The orders page of app/ui/CircleScreens.kt (BackScaffold): its top bar and list, written from its
 * calls. Its load is StartupEffectLambda, which launches CacheLoadAction.
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrdersTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text("我的订单") },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") } },
    )
}

@Composable
fun OrderListContent(padding: PaddingValues, loading: MutableState<Boolean>, error: MutableState<String?>, orders: MutableState<List<Order>>, scope: CoroutineScope) {
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        // Copied to a local so the branch below can smart-cast it to non-null, which a
        // MutableState's value cannot be.
        val message = error.value
        // Branch order sets priority: while loading is true the spinner shows even if an error or
        // old orders are set, and an error hides any orders.
        when {
            loading.value -> CircularProgressIndicator()
            message != null -> Text(message)
            orders.value.isEmpty() -> Text("暂无订单")
            else -> LazyColumn(Modifier.fillMaxSize()) {
                // Keys rows by order id, so rows keep their state across reloads; two orders with
                // the same id make the list throw.
                items(orders.value, key = { it.id }) { order ->
                    OrderStatusRow(order)
                    // Comes after every row, the last one included.
                    HorizontalDivider()
                }
            }
        }
    }
}
