/*
 * Animates the controller with the given spec to the value returned by
 * BuilderUtils.floatOrDefault(Unit, 0f), then calls onComplete.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import app.util.BuilderUtils
import kotlinx.coroutines.CoroutineScope

class VolumeUpdater(
    private val volumeController: Animatable<Float, AnimationVector1D>,
    private val volumeState: AnimationSpec<Float>,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        volumeController.animateTo(
            targetValue = BuilderUtils.floatOrDefault(Unit, 0f),
            animationSpec = volumeState
        )
        // This runs only when animateTo returns normally; if the animation is interrupted or
        // cancelled, animateTo throws and the callback is skipped.
        onComplete()
    }
}
