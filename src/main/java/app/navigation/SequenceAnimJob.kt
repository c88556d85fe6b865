/*
 * Animates three floats toward their targets. Each run either bounces them from snapped start
 * values or moves them on from wherever they are. Some parts run in child coroutines of the given
 * scope while run suspends on the rest, so run can return before the launched parts finish.
 */
package app.navigation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SequenceAnimJob(
    private val isBouncing: Boolean,
    private val primary: Animatable<Float, AnimationVector1D>,
    private val secondary: Animatable<Float, AnimationVector1D>,
    private val tertiary: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run(scope: CoroutineScope) {
        if (isBouncing) {
            // Snapping first makes every bounce start from the same values; damping ratios below 1
            // let the springs overshoot 1.0 before settling.
            primary.snapTo(2.5f)
            secondary.snapTo(0.82f)
            tertiary.snapTo(1.65f)
            scope.launch {
                spinAnimation(primary)
            }
            scope.launch {
                tertiary.animateTo(
                    targetValue = 1.0f,
                    animationSpec = androidx.compose.animation.core.spring(
                        dampingRatio = 0.62f,
                        stiffness = 520f,
                    ),
                )
            }
            secondary.animateTo(
                targetValue = 1.0f,
                animationSpec = androidx.compose.animation.core.spring(
                    dampingRatio = 0.58f,
                    stiffness = 540f,
                ),
            )
        } else {
            scope.launch {
                primary.animateTo(
                    targetValue = 4.5f,
                    animationSpec = androidx.compose.animation.core.spring(
                        dampingRatio = 0.8f,
                        stiffness = 420f,
                    ),
                )
            }
            // These two run one after the other with the default spring, alongside primary's
            // launched spring.
            secondary.animateTo(1.0f)
            tertiary.animateTo(1.0f)
        }
    }
}
