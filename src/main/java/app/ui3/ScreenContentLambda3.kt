/*
 * Renders one of several option pickers chosen by kind, all bound to one selection state. Kinds 0
 * and 1 pass the pair list and the current value to CategoryTabRow and OptionTabRow. Kind 2 emits
 * one TagButton per pair. Kind 3 puts a title over a FlowRow and fills it by invoking a second
 * instance with kind 2. Any other kind treats options as plain strings and draws a checklist.
 * Every picker writes the chosen value back into selection, which redraws the highlight.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ImageIconResources

/**
 * options is untyped and cast per kind without checks, so a list with the wrong element type fails
 * only when an element is read.
 */
internal class ScreenContentLambda3(
    val options: List<*>,
    val selection: MutableState<String>,
    val kind: Int
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 differ only in which tab row composable receives the pairs and the
                // selection callback.
                CategoryTabRow(selection.value, options as List<Pair<String, String>>) { this.selection.value = it }
            }
            1 -> {
                OptionTabRow(selection.value, options as List<Pair<String, String>>) { this.selection.value = it }
            }
            2 -> {
                val items = options as List<Pair<String, String>>
                for (item in items) {
                    // first is the value stored in selection and compared for the highlight, and
                    // second is the label shown. For the pair ("a", "A"), the tag reads A and is
                    // highlighted while selection holds a.
                    val text = item.first
                    val label = item.second
                    TagButton(label, selection.value == text) { selection.value = text }
                }
            }
            3 -> {
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Text("售后类型", color = Color.Gray, fontSize = 13.sp)
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Tag list shared with kind 2
                        ScreenContentLambda3(options, selection, 2)(this)
                    }
                }
            }
            else -> {
                Column(
                    Modifier.padding(14.dp),
                    Arrangement.spacedBy(8.dp)
                ) {
                    Text("退款原因", color = Color.Gray, fontSize = 13.sp)
                    // In this kind, each string is both the row label and the value written to
                    // selection.
                    val items = options as List<String>
                    for (item in items) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable { selection.value = item }
                                .padding(vertical = 8.dp),
                            Arrangement.Start,
                            Alignment.CenterVertically
                        ) {
                            Text(
                                item,
                                Modifier.weight(1f, true)
                            )
                            if (selection.value == item) {
                                Icon(
                                    ImageIconResources.checkIcon(),
                                    null,
                                    tint = COLOR_ORANGE
                                )
                            }
                        }
                        // A divider follows every row, the last one included.
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
