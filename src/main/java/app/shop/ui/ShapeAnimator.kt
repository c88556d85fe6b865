/*
 * Drives an Animatable holding Dp2 values toward a new target, either jumping straight there or
 * animating. For the animated path, it finds which interaction the current target belongs to by
 * comparing it with the provider's pressed, hovered, focused and dragged values. It then hands
 * that previous interaction and the new one to ElevationAnimation.
 */
package app.shop.ui

import app.dimension.Dp2
import app.hotel.screen.ElevationAnimation
import app.interaction.DragStart
import app.interaction.Focus
import app.interaction.HoverEnter
import app.interaction.Interaction
import app.interaction.Press
import app.ui.home.Animatable
import kotlinx.coroutines.CoroutineScope

/**
 * Moves [animatable] to [target]: snaps when [animate] is off, otherwise animates
 * starting from the interaction that the current target value belongs to.
 */
class ShapeAnimator(
    val animatable: Animatable,
    val target: Float,
    val animate: Boolean,
    val elevation: VerifyHintProvider,
    val interaction: Interaction
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Returns at once when the new target already equals the animatable's target.
        if (Dp2.areEqual((animatable.targetState.value as Dp2).value, target)) return

        if (!animate) {
            animatable.snapTo(Dp2(target))
        } else {
            val current = (animatable.targetState.value as Dp2).value
            // The first match wins, so if pressed and hovered share a value the previous
            // interaction is a Press. A value matching none of the four yields null.
            val lastInteraction = when {
                Dp2.areEqual(current, elevation.pressedElevation) -> Press(0L)
                Dp2.areEqual(current, elevation.hoveredElevation) -> HoverEnter()
                Dp2.areEqual(current, elevation.focusedElevation) -> Focus()
                Dp2.areEqual(current, elevation.draggedElevation) -> DragStart()
                else -> null
            }
            ElevationAnimation.animateElevation(animatable, target, lastInteraction, interaction)
        }
    }
}
