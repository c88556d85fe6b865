/*
 * Shows a FinanceStatsSection as a lazy list item. It passes the four colors through and turns the
 * section's click into onClick(Unit).
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.FinanceStatsSection

@Composable
internal fun LazyItemScope.ItemContentLambda(
    colorStart: Color,
    colorMid: Color,
    colorEnd: Color,
    colorAlt: Color,
    onClick: (Unit) -> Unit,
) {
    FinanceStatsSection(colorStart, colorMid, colorEnd, colorAlt) { onClick(Unit) }
}
