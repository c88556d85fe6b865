/*
 * Tweens an offset to 155 over 550 ms, suspending until done or cancelled.
 */
package app.navigation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun slideAnimationCoroutine(offsetAnimatable: Animatable<Float, *>) {
        offsetAnimatable.animateTo(155f, tween(550))
    }
