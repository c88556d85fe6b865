/*
 * Springs the scale to 1 with damping ratio 0.65, so it overshoots before settling.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun BounceAnimation(
    scale: Animatable<Float, AnimationVector1D>,
) {
    scale.animateTo(1f, spring(0.65f, 400f))
}
