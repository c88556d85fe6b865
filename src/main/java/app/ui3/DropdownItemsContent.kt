/*
 * Emits one dropdown menu row per option string. Each row's text comes from SelectionLambda and
 * its click action from ClickAction2, both built from the option and the index, with the click
 * action also given the selected and expanded states.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.compose.SelectionLambda

@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.DropdownItemsContent(
    index: Int,
    options: List<String>,
    selectedState: MutableState<String>,
    expandedState: MutableState<Boolean>
) {
    options.forEach { option ->
        val onOptionClick = remember(option) { ClickAction2(option, selectedState as app.snapshot.MutableState<Any?>, expandedState as app.snapshot.MutableState<Any?>, index) }
        DropdownMenuItem(
            text = SelectionLambda(option, index + 8) as @Composable () -> Unit,
            onClick = onOptionClick
        )
    }
}
