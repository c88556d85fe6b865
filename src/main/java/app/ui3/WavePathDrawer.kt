/*
 * Draws two 2 dp round-capped strokes over the level points inside a 4 dp inset: a sine-shaped one
 * in the primary style and a cosine-shaped one in the secondary style, each built by
 * buildWavePath. It implements (DrawScope) -> Unit, so an instance can serve directly as a draw
 * lambda. With fewer than two points nothing is drawn.
 */
package app.ui3

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

class WavePathDrawer(
    private val points: List<Float>,
    private val alpha: Double
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val width = size.width
            val height = size.height
            val leftPad = 4.dp.toPx()
            // Despite its name, this is the width left after insets on both sides. For example, on
            // a 200 px canvas with an 8 px inset it is 184 px. vertPad is the height derived the
            // same way.
            val rightPad = width - leftPad * 2
            val vertPad = height - leftPad * 2
            if (points.size < 2) return

            val wave1 = buildWavePath(points, leftPad, rightPad, vertPad, alpha, { x: Double -> sin(x) })
            drawPath(wave1, WaveStyles.primary, style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round))

            val wave2 = buildWavePath(points, leftPad, rightPad, vertPad, alpha, { x: Double -> cos(x) })
            drawPath(wave2, WaveStyles.secondary, style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round))
        }
    }
}
