package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import com.belleno.app.data.model.HotelOrder

class HotelOrderLazyContent(
    private val isSelected: Boolean, private val orderId: Long,
    private val title: String, private val order: HotelOrder
) : (LazyListScope) -> Unit {
    /**
     * Adds four items in fixed order: the order renderer, then HotelOrderItem with indexes 0, 1
     * and 2.
     */
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item { OrderItemRenderer(isSelected, orderId, title, order) }
            item { HotelOrderItem(order, 0) }
            item { HotelOrderItem(order, 1) }
            item { HotelOrderItem(order, 2) }
        }
    }
}
