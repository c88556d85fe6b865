/*
 * Runs the three animations through runAnimations inside coroutineScope, which waits for every
 * child it starts, and only then calls onFinished.
 */
package app.video

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.coroutineScope

internal class RunThenCallback(
    private val onFinished: () -> Unit,
    private val offsetAnimatable: Animatable<Float, *>,
    private val alphaAnimatable: Animatable<Float, *>,
    private val scaleAnimatable: Animatable<Float, *>
) {
    suspend fun run() {
        coroutineScope {
            runAnimations(offsetAnimatable, alphaAnimatable, scaleAnimatable)
        }
        onFinished()
    }
}
