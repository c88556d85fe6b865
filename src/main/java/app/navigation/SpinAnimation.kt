/*
 * Suspends while springing the given rotation value to 6.0. Damping 0.58 is below 1, so the value
 * overshoots before settling.
 */
package app.navigation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun spinAnimation(rotationAnimatable: Animatable<Float, AnimationVector1D>) {
    rotationAnimatable.animateTo(6.0f, spring(dampingRatio = 0.58f, stiffness = 540.0f))
}
