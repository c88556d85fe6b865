/*
 * Suspends until a float Animatable springs to 1. Damping 0.62 lets it overshoot slightly.
 * animationSequence applies it to scaleX.
 */
package app.navigation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

// Springs the value up to 1.
suspend fun springScaleUp(scaleY: Animatable<Float, AnimationVector1D>) {
    scaleY.animateTo(
        targetValue = 1f,
        animationSpec = spring(
            dampingRatio = 0.62f,
            stiffness = 520f,
        ),
    )
}
