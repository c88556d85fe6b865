/*
 * Acts as a custom layout measure block. It measures the single child with the incoming
 * constraints and sizes the layout to exactly that child. It then hands placement to a
 * SliderPuzzleLambda built from the stored minWidth, minHeight and animated alignment value.
 */
package app.video

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.ui2.SliderPuzzleLambda

/**
 * 按约束测量子元素，以其尺寸布局，放置交给 SliderPuzzleLambda。
 */
internal class LayoutMeasureLambda(
    private val minWidth: Float,
    private val minHeight: Float,
    private val alignmentState: Animatable<Float, AnimationVector1D>
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        measure: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val p = measurable.measure(constraints)
        val w = p.width
        val h = p.height
        // The layout reports no alignment lines. The cast lets SliderPuzzleLambda be passed as the
        // placement-scope block that layout expects.
        return measure.layout(w, h, emptyMap(), SliderPuzzleLambda(minWidth, p, minHeight, alignmentState) as Placeable.PlacementScope.() -> Unit)
    }
}
