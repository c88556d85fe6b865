/*
 * Shakes the value between 8 and -8 four times, 60 ms per leg, then settles at 0; a null key skips
 * everything.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun BounceAnimationLoop(key1: String?, bounceAnim: Animatable<Float, AnimationVector1D>) {
    if (key1 == null) return
    repeat(4) {
        bounceAnim.animateTo(8f, tween(60))
        bounceAnim.animateTo(-8f, tween(60))
    }
    bounceAnim.animateTo(0f, tween(60))
}
