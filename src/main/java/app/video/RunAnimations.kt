package app.video

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * RunThenCallback's animations, as ThreeJobsLauncher (out) launches them: the scale, the fade and
 * the slide start together in the given scope, none waiting for another.
 */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineScope.runAnimations(offset: Animatable<Float, *>, alpha: Animatable<Float, *>, scale: Animatable<Float, *>) {
    launch { animateScale(scale as Animatable<Float, AnimationVector1D>) }
    launch { animateAlpha(alpha as Animatable<Float, AnimationVector1D>) }
    launch { SlideInAnimation(offset).slideIn() }
}
