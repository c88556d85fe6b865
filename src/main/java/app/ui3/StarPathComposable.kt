/*
 * Renders one of two Compose layouts from an untyped item list, chosen by variant. Variant 0 or 1
 * gives a row of Material tabs built from (key, label) pairs; any other value gives a column of
 * StarPathEntry cards with thin dividers between them. Both layouts share selectedState. The tabs
 * compare and write a String key, while the card list reads a StarPathEntry and matches it on
 * userId. Items and state must hold the types that the chosen variant casts to.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.belleno.app.data.model.StarPathEntry

class StarPathComposable(
    private val items: List<*>,
    private val selectedState: MutableState<Any?>,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0, 1 -> {
                // Items are (key, label) pairs; the tab whose key matches the state is selected.
                @Suppress("UNCHECKED_CAST")
                for ((key, label) in items as List<Pair<String, String>>) {
                    // A null state value matches no key, so no tab is selected.
                    val isSelected = (selectedState.value as String?) == key
                    // Keying remember on the tab key keeps one click lambda per tab across
                    // recompositions, and makes a new one if that key changes.
                    val onClick = remember(key) { { selectedState.value = key } }
                    Tab(
                        selected = isSelected,
                        onClick = onClick,
                        text = { Text(label) }
                    )
                }
            }
            else -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    @Suppress("UNCHECKED_CAST")
                    for ((index, item) in (items as List<StarPathEntry>).withIndex()) {
                        // Dividers go only between cards, so three entries get two dividers. Each
                        // divider is inset 72dp from the start and drawn at 55% opacity.
                        if (index > 0) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 72.dp)
                                    .height(0.5.dp)
                                    .background(color = AppColors.dividerColor().copy(alpha = 0.55f), shape = RectangleShape)
                            )
                        }
                        // The selection is read again for each item; a null selection or null
                        // userId leaves every card unselected.
                        val selectedEntry = selectedState.value as StarPathEntry?
                        val selectedId = selectedEntry?.userId
                        // Matching is on userId rather than on instance identity, so a different
                        // StarPathEntry object with the same userId is still highlighted.
                        val isSelected = selectedId != null && item.userId == selectedId
                        drawSelfCard(item, isSelected)
                    }
                }
            }
        }
    }

}
