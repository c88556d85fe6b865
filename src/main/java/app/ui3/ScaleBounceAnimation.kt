/*
 * Snaps a scale value to 0.82, then springs it back to 1 with a bouncy, underdamped spring.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

class ScaleBounceAnimation(val animatable: Animatable<Float, AnimationVector1D>) {
  suspend fun run() {
    // 弹跳动画
    animatable.snapTo(0.82f)
    animatable.animateTo(1f, spring(dampingRatio = 0.55f, stiffness = 600f))
  }
}
