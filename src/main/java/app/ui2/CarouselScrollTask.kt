/*
 * Plays one swipe step of a carousel. It animates the offset outward, advances or rewinds the
 * selected index with wraparound, and then puts the offset back at rest.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.snapshot.IntSelectionState
import app.snapshot.StateHolder

class CarouselScrollTask(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val forward: Boolean,
    private val swipeDistance: Float,
    private val items: List<*>,
    private val indexState: StateHolder
) {
    suspend fun run() {
        // Slide past the swipe distance, then move the index (wrapping around) and reset the offset
        val target = if (forward) -swipeDistance else swipeDistance
        // Overshoots to 1.6 times the swipe distance over 160 ms. A forward swipe moves the offset
        // negative.
        offsetAnimatable.animateTo(target * 1.6f, tween(160))
        // With 5 items, forward from index 4 gives 0, and backward from 0 gives (0-1+5)%5 = 4. An
        // empty list makes the modulo throw. indexState must be an IntSelectionState.
        if (forward) {
            (indexState as IntSelectionState).value = ((indexState as IntSelectionState).value + 1) % items.size
        } else {
            (indexState as IntSelectionState).value = ((indexState as IntSelectionState).value - 1 + items.size) % items.size
        }
        // The offset jumps to zero without animating, so the new item appears in place.
        offsetAnimatable.snapTo(0.0f)
    }
}
