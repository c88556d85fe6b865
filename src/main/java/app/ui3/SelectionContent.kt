/*
 * Renders a list of key/label options where tapping a row stores its key in the shared selected
 * state and a check icon marks the matching row. Kind 0 draws the bare rows. Any other kind draws
 * a card whose content creates a new SelectionContent with kind 0 and invokes it with the card's
 * ColumnScope and the current composer. invoke builds the composable lambda and casts it to
 * ComposableLambda to call it with the given scope, composer and change flags.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui.ImageIconResources

/**
 * 设置页选项卡片
 *
 * kind 0: 卡片内的选项列表
 * 其他: 包裹选项列表的卡片
 */
internal class SelectionContent(
    private val options: List<Pair<String, String>>,
    private val context: Context,
    private val selected: MutableState<String>,
    private val kind: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val content: @Composable ColumnScope.() -> Unit = {
        when (kind) {
            0 -> {
        Column(verticalArrangement = Arrangement.Top) {
            // Each Pair is split so first is the stored key and second is the shown label.
            options.forEachIndexed { i, (key, label) ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        // Writing the state recomposes the rows, which moves the check icon to
                        // this row.
                        selected.value = key
                    }.padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        label, modifier = Modifier.weight(1f), color = AppColors.warningTint, fontSize = 15.sp
                    )
                    // Keys are compared, so two options sharing a key would both show the check.
                    if (selected.value == key) {
                        Icon(ImageIconResources.check(), null, modifier = Modifier.size(20.dp), tint = AppColors.onSurfaceColor)
                    }
                }
                // Dividers appear only between rows: three options give dividers after rows 0 and
                // 1.
                if (i < options.size - 1) HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = AppColors.dividerColor)
            }
        }
            }
            else -> {
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.getSecondaryColor()),
            content = { SelectionContent(options, context, selected, 0)(this, currentComposer, 0) }
        )
            }
        }
        }
        (content as Any as ComposableLambda).invoke(scope, composer, changed)
    }
}
