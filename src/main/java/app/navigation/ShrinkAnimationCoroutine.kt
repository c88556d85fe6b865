/*
 * Snaps offset, and scale when expanded, then animates scale to 1, using the default spec when not
 * expanded.
 */
package app.navigation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import kotlinx.coroutines.launch

// 先把缩放和位移瞬间置到起始值，再动画恢复到原尺寸
private suspend fun shrinkAnimationCoroutine(scope: kotlinx.coroutines.CoroutineScope, expanded: Boolean, scaleAnimatable: Animatable<Float, *>, offsetAnimatable: Animatable<Float, *>) {
        if (!expanded) {
            offsetAnimatable.snapTo(-25f)
            scaleAnimatable.animateTo(1f)
        } else {
            scaleAnimatable.snapTo(0.84f)
            offsetAnimatable.snapTo(-25f)
            // Launching lets the offset slide toward 155 alongside the scale spring instead of
            // waiting 550 ms.
            scope.launch { slideAnimationCoroutine(offsetAnimatable) }
            scaleAnimatable.animateTo(1f, spring(0.6f, 520f))
        }
    }
