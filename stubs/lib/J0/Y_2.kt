// Stand-in for foundation's SimpleLayout measure policy (SimpleLayoutKt$SimpleLayout$1$1, not public,
// so no map can name it), which app.ui.ProfileUiKt.showSection remembers: every child measured with the
// constraints, the layout as large as the largest child, all placed at the origin.
package J0

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class Y_2 private constructor() : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        return layout(width, height) { placeables.forEach { it.placeRelative(0, 0) } }
    }

    companion object {
        @JvmField val a = Y_2()
    }
}
