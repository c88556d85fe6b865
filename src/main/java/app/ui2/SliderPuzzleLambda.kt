/*
 * Packs two layout callbacks for the slider captcha into one function object, and the constructor
 * used picks the behaviour. One turns a slider position and the puzzle's pieceY into a pixel
 * offset. The other places a measured hole inside a placement scope. The shared fields hold
 * different things per kind, so each branch casts them back to the types its constructor stored.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.belleno.app.data.model.SliderCaptchaPuzzle
import kotlin.math.roundToInt

// Kind 0 computes the puzzle piece offset in pixels; kind 1 places the hole centred
// on the given point, shifted vertically by the animated offset.
class SliderPuzzleLambda private constructor(
    val kind: Int,
    val xPosition: Float,
    val yOrScale: Float,
    val layoutTarget: Any,
    val ySource: Any
) : Function1<Any, Any> {
    constructor(xPosition: Float, scale: Float, density: Density, puzzle: SliderCaptchaPuzzle) :
        this(0, xPosition, scale, density, puzzle)

    constructor(
        centerX: Float,
        placeable: Placeable,
        centerY: Float,
        offsetY: Animatable<Float, AnimationVector1D>
    ) : this(1, centerX, centerY, placeable, offsetY)

    override fun invoke(placementScope: Any): Any {
        return when (kind) {
            0 -> {
                val dp = layoutTarget as Density
                // Scale is applied before density; for example x 10, scale 2 and density 3 give 60
                // pixels after rounding.
                val xPx = (dp.density * (xPosition * yOrScale)).roundToInt()
                val piece = ySource as SliderCaptchaPuzzle
                val yPx = (dp.density * (piece.pieceY * yOrScale)).roundToInt()
                IntOffset(xPx, yPx)
            }
            else -> {
                val puzzleHolePlaceable = layoutTarget as Placeable
                val scope = placementScope as Placeable.PlacementScope
                val half = puzzleHolePlaceable.width / 2.0f
                // Subtracting half the width centres the hole on the point; toInt truncates toward
                // zero instead of rounding.
                val x = (xPosition - half).toInt()
                val half2 = puzzleHolePlaceable.height / 2.0f
                val y = ((ySource as androidx.compose.animation.core.Animatable<Float, AnimationVector1D>).value + (yOrScale - half2)).toInt()
                with(scope) { puzzleHolePlaceable.place(x, y, 0f) }
            }
        }
    }
}
