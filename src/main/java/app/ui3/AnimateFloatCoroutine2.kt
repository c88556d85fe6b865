/*
 * Suspends while the given float Animatable animates to 1.0 over a 450 millisecond tween.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun animateFloatCoroutine2(animatable: Animatable<Float, AnimationVector1D>) {
        animatable.animateTo(1.0f, tween(450))
    }
