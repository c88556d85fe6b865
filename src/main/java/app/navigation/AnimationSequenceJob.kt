/*
 * Animates content in or out by running two float Animatables at once: one animation is launched
 * in scope and the other is awaited here, so the call returns when the awaited one ends, maybe
 * before the launched one. Hiding fades alpha to 0 while scaleX springs to 1. Showing resets both
 * values, then springs scaleX up while alpha tweens in.
 */
package app.navigation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs the show animation when visible, otherwise the hide animation.
suspend fun animationSequence(
    scope: CoroutineScope,
    visible: Boolean,
    alpha: Animatable<Float, AnimationVector1D>,
    scaleX: Animatable<Float, AnimationVector1D>
) {
    if (!visible) {
        // Fade out alongside the scale animation.
        scope.launch {
            springScaleDown(
                alpha,
            )
        }

        scaleX.animateTo(
            targetValue = 1f,
            animationSpec = spring(
                dampingRatio = 0.9f,
                stiffness = 420f,
            ),
        )
    } else {
        // Snapping before the launch makes every show start from alpha 0 and scale 0.82, whatever
        // an unfinished hide left behind.
        alpha.snapTo(0f)
        scaleX.snapTo(0.82f)

        // Scale up in parallel with the fade-in.
        scope.launch {
            springScaleUp(
                scaleX,
            )
        }

        // This 760 ms tween is what the caller waits on, so the call can return while the scaleX
        // spring is still settling.
        alpha.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 760,
            ),
        )
    }
}
