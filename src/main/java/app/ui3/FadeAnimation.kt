/*
 * Animates the given alpha to fully opaque on a spring with stiffness 400.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun FadeAnimation(alpha: Animatable<Float, AnimationVector1D>) {
    alpha.animateTo(1f, spring(stiffness = 400f))
}
