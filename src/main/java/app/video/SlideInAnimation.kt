/*
 * Animates the value to -50 over 600 milliseconds with tween's default easing; slideIn suspends
 * until the animation ends.
 */
package app.video

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

internal class SlideInAnimation(
    private val animatable: Animatable<Float, *>
) {
    suspend fun slideIn() {
        animatable.animateTo(
            targetValue = -50f,
            animationSpec = tween(durationMillis = 600)
        )
    }
}
