/*
 * Bundles four unrelated single-argument callbacks into one function object, with the branch fixed
 * by kind: placing an item at an animated offset, stepping a frame-driven animation, consuming a
 * bounded animation value, or drawing a rotated shape over content. The meaning of threshold,
 * target and callback changes with kind. Each branch casts them to the types it expects, so a
 * mismatched pairing fails with a cast error. The secondary constructors fix kind 0 and 1; the
 * other kinds come only through the primary constructor.
 */
package app.shop.ui

import androidx.media3.extractor.b_2
import animation.AnimationRun
import animation.FloatVector
import drawing.Drawing
import graphics.PaintStyle
import graphics.PathShape
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import measure.PlaceableItem
import measure.Placement
import motion.FrameAnimationState
import node.NodeDrawScope
import scrolling.ScrollConsumer
import transform.CanvasTransform
import util.Bounds

class UpdateLambda(
    val threshold: Float,
    val target: Any?,
    val callback: Any?,
    val kind: Int, // 0: placement, 1: frame step, 2: animation step, else: rotated drawing
) : Function1<Any?, Any?> {

    constructor(target: PlaceableItem, callback: OffsetHolder, threshold: Float) : this(threshold, target, callback, 0)

    constructor(target: FrameAnimationState, threshold: Float, callback: Function1<*, *>) : this(threshold, target, callback, 1)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Places the item at the animated offset, or at threshold when there is none.
                val scope = p1 as Placement
                val badge = (callback as OffsetHolder).offset
                // The offset is truncated toward zero by toInt: 12.7 places the item at 12 and
                // -0.5 at 0.
                val prefetchPage = (if (badge != null) (badge.current() as Number).toFloat() else threshold).toInt()
                Placement.place(scope, target as PlaceableItem, prefetchPage, 0)
                return Unit
            }

            1 -> {
                // Advances the animation to the given frame time and reports the change in value.
                val frameNanos = p1 as Long
                val animatable = target as FrameAnimationState
                // Long.MIN_VALUE marks that no frame has run yet, so on the first frame the
                // elapsed time is zero.
                if (animatable.lastFrameNanos == Long.MIN_VALUE) animatable.lastFrameNanos = frameNanos
                val current = animatable.value
                val start = FloatVector(current)
                val value2 = animatable.velocity
                val targetVector = FrameAnimationState.TARGET
                // With threshold 0 the play time is the spec's whole duration, so the value
                // reaches the target in one frame. Otherwise the time since the last frame is
                // divided by threshold: 16,000,000 ns with threshold 2 gives 8,000,000 ns.
                val playTime: Long = if (threshold == 0.0f) {
                    animatable.spec.durationNanos(FloatVector(current), targetVector, value2)
                } else {
                    ((frameNanos - animatable.lastFrameNanos) / threshold).roundToLong()
                }
                val next = (animatable.spec.valueAtNanos(playTime, start, targetVector, animatable.velocity) as FloatVector).value
                // Velocity is computed from the previous velocity before it is replaced. Start is
                // this frame's value, so each frame evaluates the spec again from where the last
                // one stopped.
                animatable.velocity = animatable.spec.velocityAtNanos(playTime, start, targetVector, animatable.velocity) as FloatVector
                animatable.lastFrameNanos = frameNanos
                // The reported delta is old minus new: moving from 10 to 7 passes 3 to callback.
                val delta = animatable.value - next
                animatable.value = next
                @Suppress("UNCHECKED_CAST")
                (callback as Function1<Any?, Any?>).invoke(delta)
                return Unit
            }

            2 -> {
                // Consumes the bounded animation value; cancels when not all of it is consumed.
                val animatable = p1 as AnimationRun
                val bounded = if (threshold > 0.0f) {
                    Bounds.clampPositive((animatable.state.value as Number).toFloat(), threshold)
                } else if (threshold < 0.0f) {
                    Bounds.clampNegative((animatable.state.value as Number).toFloat(), threshold)
                } else {
                    0.0f
                }
                val atomicFloatRef = target as Ref.FloatRef
                // The FloatRef holds how much has been handed out so far. With 3 recorded and
                // bounded 5, delta is 2, and the ref reaches 5 even when the run is cancelled.
                val delta = bounded - atomicFloatRef.element
                if (delta != (callback as ScrollConsumer).consume(delta) || bounded != (animatable.state.value as Number).toFloat()) {
                    animatable.cancel()
                }
                atomicFloatRef.element += delta
                return Unit
            }

            else -> {
                // Draws the content, then the shape shifted by threshold and rotated 45 degrees.
                val shape = target as PathShape
                val paint = callback as PaintStyle
                val drawScope = p1 as NodeDrawScope
                drawScope.drawContent()
                val drawState = drawScope.canvasScope.drawState
                val size = drawState.size()
                // The canvas is saved before the translate and rotate, and the call in finally
                // runs even when drawing the shape throws.
                drawState.canvas().save()
                try {
                    val transform = drawState.transform as CanvasTransform
                    transform.translate(threshold, 0.0f)
                    transform.rotate(45.0f, 0L)
                    Drawing.drawShape(drawScope, shape, paint)
                } finally {
                    b_2.u(drawState, size)
                }
                return Unit
            }
        }
    }
}
