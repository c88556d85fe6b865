/*
 * Starts four Animatable animations in two waves: the first two child coroutines launch at once,
 * then the caller suspends 300 ms before launching the last two.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.delayedLaunch(
    firstAction: Animatable<Float, AnimationVector1D>,
    secondAction: Animatable<Float, AnimationVector1D>,
    thirdAction: Animatable<Float, AnimationVector1D>,
    fourthAction: Animatable<Float, AnimationVector1D>
) {
launch {
    BounceAnimation(firstAction)
}
launch {
    FadeAnimation(secondAction)
}

// Only the caller waits here; the first two animations keep running.
delay(300)

launch {
    AnimateFloatCoroutine(thirdAction)
}
launch {
    animateFloatCoroutine2(fourthAction)
}
}
