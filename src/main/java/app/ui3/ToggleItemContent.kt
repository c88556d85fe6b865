package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ToggleItemContent(value: Boolean, iconRotationIsLoss: Long, isBuyer: Long, fourthValue: Long, fifthValue: Long, onToggle: (Boolean) -> Unit) {
    // The dispatcher captures the current value, so it is rebuilt on each recomposition.
    QuickActionGrid(value, iconRotationIsLoss, isBuyer, fourthValue, fifthValue, ActionDispatcher2(1, onToggle, value))
}
