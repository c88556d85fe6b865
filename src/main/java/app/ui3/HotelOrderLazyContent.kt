/*
 * Adds one header row and three order detail rows to a lazy list; an instance is itself the
 * list-building lambda.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import com.belleno.app.data.model.HotelOrder

class HotelOrderLazyContent(
    private val isSelected: Boolean, private val orderId: Long,
    private val title: String, private val order: HotelOrder
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // orderId is the header's colour (ContentLambda3 passes the status colour's Long).
            item { OrderItemRenderer(isSelected, Color(orderId.toULong()), title, order)(this) }
            // Each following item renders HotelOrderItem for the same order with index 0, 1 or 2,
            // so the rows appear in that order.
            item { HotelOrderItem(order, 0)(this, currentComposer, 0) }
            item { HotelOrderItem(order, 1)(this, currentComposer, 0) }
            item { HotelOrderItem(order, 2)(this, currentComposer, 0) }
        }
    }
}
