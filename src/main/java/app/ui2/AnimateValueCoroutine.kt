/*
 * Tweens a float Animatable down to zero over 300 ms with fast-out-slow-in easing, and suspends
 * until it ends.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

suspend fun animateValueCoroutine(x: Animatable<Float, AnimationVector1D>) { x.animateTo(0f, tween(300, easing = FastOutSlowInEasing)) }
