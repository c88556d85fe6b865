/*
 * Suspends until a float Animatable springs to 0 (damping 0.86, stiffness 360). animationSequence
 * uses it to fade alpha out.
 */
package app.navigation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

// Springs the value down to 0.
suspend fun springScaleDown(scaleY: Animatable<Float, AnimationVector1D>) {
    scaleY.animateTo(
        targetValue = 0f,
        animationSpec = spring(
            dampingRatio = 0.86f,
            stiffness = 360f,
        ),
    )
}
