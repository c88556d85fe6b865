package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Written from DelayedLaunch's call (in no file): like its siblings there (BounceAnimation,
// FadeAnimation, animateFloatCoroutine2) it brings the value to 1, here with the default spring.
suspend fun AnimateFloatCoroutine(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(1f)
}
