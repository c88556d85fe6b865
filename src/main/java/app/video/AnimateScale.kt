/*
 * Grows the given animatable to 1.4 over 220 ms with fast-out-slow-in easing; the call suspends
 * until the animation finishes.
 */
package app.video

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

internal suspend fun animateScale(scaleAnim: Animatable<Float, AnimationVector1D>) {
    scaleAnim.animateTo(
        targetValue = 1.4f,
        animationSpec = tween(durationMillis = 220, easing = FastOutSlowInEasing)
    )
}
