package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.QuickActionGrid

@Composable
fun LazyItemScope.ToggleItemContent(value: Boolean, iconRotationIsLoss: Long, isBuyer: Long, fourthValue: Long, fifthValue: Long, onToggle: (Boolean) -> Unit) {
    // The dispatcher captures the current value, so it is rebuilt on each recomposition.
    // The colours come as packed Color values (Long); the dispatcher takes the flag before the callback.
    @Suppress("UNCHECKED_CAST")
    QuickActionGrid(value, Color(iconRotationIsLoss.toULong()), Color(isBuyer.toULong()), Color(fourthValue.toULong()),
        Color(fifthValue.toULong()), ActionDispatcher2(1, value, onToggle as (Any) -> Unit))
}
