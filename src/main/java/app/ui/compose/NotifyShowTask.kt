package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.order.OrderItemRequest

/**
 * Written from OrderListContent's calls (no file holds it): a row's texts of the takeout item list,
 * mode 0 the name (headline), any other mode the description, or the detail when it has none.
 */
class NotifyShowTask(private val item: OrderItemRequest, private val mode: Int) {
    @Composable
    operator fun invoke() {
        Text(if (mode == 0) item.name else item.description.ifBlank { item.detail })
    }
}
