/*
 * Draws the nearby screen's distance filter as a bottom-sheet column: a bold title, four choices
 * and space at the bottom. An instance is the sheet's content lambda, and invoke forwards to the
 * stored composable. That composable reads maxDistance to highlight the current choice. A tap
 * writes the choice's metre limit into maxDistance and false into showFilter. Both states are
 * typed Any?, so the highlight test compares against a boxed Int or null.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * The nearby screen's distance filter (app/ui/NearbyComposeKt.kt's bottom sheet), written from that one caller: each
 * choice sets the largest distance in metres (null: all) and closes the sheet.
 */
class DistanceFilterSheet(
    private val primary: Long, private val maxDistance: MutableState<Any?>, private val showFilter: MutableState<Any?>,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Built once per instance, so every invoke reuses the same lambda.
     */
    private val content: @Composable ColumnScope.() -> Unit = { Sheet() }

    // Through ComposableLambda: Kotlin's cast to a function type of arity 3 takes the compiled lambda for arity 2.
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    private fun Sheet() {
        // Rebuilds the highlight colour from its packed 64-bit form; toULong keeps the bits, so a
        // negative Long maps to the same colour.
        val color = Color(primary.toULong())
        Text("距离筛选", Modifier.padding(horizontal = 20.dp, vertical = 8.dp), color = AppColors.textPrimary, fontSize = 16.sp,
            fontWeight = FontWeight.Bold)
        // Drawn top to bottom in this order; null stands for no distance limit.
        for ((label, meters) in listOf<Pair<String, Int?>>("全部" to null, "500米内" to 500, "1公里内" to 1000, "5公里内" to 5000)) {
            // One row is highlighted only when maxDistance holds null, 500, 1000 or 5000 as an
            // Int; any other value highlights none.
            val selected = maxDistance.value == meters
            Text(
                label,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clip(RoundedCornerShape(12.dp))
                    .background(if (selected) color.copy(alpha = 0.1f) else Color.Transparent)
                    .clickable { maxDistance.value = meters; showFilter.value = false }.padding(12.dp),
                color = if (selected) color else AppColors.textPrimary, fontSize = 14.sp,
            )
        }
        // Leaves room below the last choice.
        Spacer(Modifier.height(24.dp))
    }
}
