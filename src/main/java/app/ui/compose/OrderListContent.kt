/*
 * Renders the row at a given index of a list of order item requests. Its headline and supporting
 * text come from ShopItemRow with modes 0 and 1. A trailing selection indicator shares the
 * selection state, and a padded divider follows each row.
 */
package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.order.OrderItemRequest

class OrderListContent(
    private val items: List<OrderItemRequest>,
    private val pageId: Color,
    private val selection: MutableState<Int?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        val i = items.get(idx)
        ListItem(
            headlineContent = { ShopItemRow(i, 0)(currentComposer, 0) },
            supportingContent = { ShopItemRow(i, 1)(currentComposer, 0) },
            trailingContent = { ItemSelectionIndicator(i, pageId, selection)() }
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
