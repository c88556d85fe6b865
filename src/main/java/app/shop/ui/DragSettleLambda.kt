/*
 * Moves an animatable offset to a target value as a suspending call, and does nothing when the
 * offset already equals the target. Without anchors it animates straight to the target. With
 * anchors it picks an animation spec from the anchor the offset sits on, then hands the
 * animatable, target, chosen spec and stored spec to DragAnimations.
 */
package app.shop.ui

import app.hotel.screen.DragAnimations
import app.motion.AnimationSpec
import app.motion.FadeOut
import app.motion.MotionStart
import app.motion.ScaleIn
import app.ui.home.Animatable
import app.unit.Dp2

class DragSettleLambda(
    private val animatable: Animatable,
    private val targetOffset: Float,
    private val useAnchors: Boolean,
    private val anchors: SwipeAnchors,
    private val spec: AnimationSpec
) {
    suspend operator fun invoke() {
        // The offset state must hold a Dp2, or the cast throws.
        val currentOffsetValue = (animatable.offsetState.value as Dp2).amount
        if (!Dp2.areEqual(currentOffsetValue, targetOffset)) {
            if (!useAnchors) {
                animatable.animateTo(Dp2(targetOffset))
            } else {
                val current = (animatable.offsetState.value as Dp2).amount
                // The animation used depends on the anchor the offset currently rests on.
                val target: AnimationSpec? = if (Dp2.areEqual(current, anchors.startAnchor)) {
                    MotionStart(0L)
                } else if (Dp2.areEqual(current, anchors.endAnchor)) {
                    FadeOut()
                } else if (Dp2.areEqual(current, anchors.middleAnchor)) {
                    ScaleIn()
                } else {
                    // An offset between anchors gives a null spec, which is passed on as is next
                    // to the separate spec field.
                    null
                }
                DragAnimations.animateTo(animatable, targetOffset, target, spec)
            }
        }
    }
}
