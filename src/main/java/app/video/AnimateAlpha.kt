/*
 * Fades the given alpha animatable to zero over 600 ms after a 200 ms delay, suspending until it
 * finishes.
 */
package app.video

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateAlpha(alphaAnim: Animatable<Float, AnimationVector1D>) {
    alphaAnim.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 600, delayMillis = 200)
    )
}
