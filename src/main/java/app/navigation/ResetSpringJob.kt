/*
 * Animates the value toward -18 with a 480 ms tween, suspending until the tween ends; the argument
 * is ignored.
 */
package app.navigation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class ResetSpringJob(
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run(unused: Any?) {
        animatable.animateTo(
            targetValue = -18.0f,
            animationSpec = tween(durationMillis = 480),
        )
    }
}
