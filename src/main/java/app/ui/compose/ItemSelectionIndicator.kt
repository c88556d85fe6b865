package app.ui.compose

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.order.OrderItemRequest

/**
 * Written from OrderListContent's calls (no file holds it): a row's trailing choice, checked while the
 * shared selection holds the item's id (as ItemsLoader fills it); a click selects the item.
 */
class ItemSelectionIndicator(
    private val item: OrderItemRequest,
    private val color: Color,
    private val selection: MutableState<Int?>
) {
    @Composable
    operator fun invoke() {
        RadioButton(
            selected = selection.value == item.id,
            onClick = { selection.value = item.id },
            colors = RadioButtonDefaults.colors(selectedColor = color)
        )
    }
}
