/*
 * Plays an entry animation on a scale and an offset Animatable, with start values and spring
 * settings chosen by expanded, and suspends until the scale spring ends.
 */
package app.navigation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.launch

// 先把缩放和位移瞬间置到起始值，再用弹簧动画恢复到原尺寸
private suspend fun scaleAnimationCoroutine(scope: kotlinx.coroutines.CoroutineScope, expanded: Boolean, scaleAnimatable: Animatable<Float, *>, offsetAnimatable: Animatable<Float, AnimationVector1D>) {
        // Here only the offset jumps to -26 and is not animated back; scale springs from its
        // current value.
        if (!expanded) {
            offsetAnimatable.snapTo(-26f)
            scaleAnimatable.animateTo(1f, spring(0.86f, 420f))
        } else {
            scaleAnimatable.snapTo(0.82f)
            offsetAnimatable.snapTo(-40f)
            // Launched separately so the offset moves concurrently with the scale spring instead
            // of after it.
            scope.launch { ResetSpringJob(offsetAnimatable).run(null) }
            scaleAnimatable.animateTo(1f, spring(0.58f, 540f))
        }
    }
