/*
 * Plays the opening animation of a guide step that opens an image viewer. It runs only if both the
 * thumbnail's cached bounds and the target bounds are available. It works only through the state
 * holders and animatables passed in. On success it records the two rectangles, the corner radius
 * and a zero drag offset, shows the viewer while alpha fades in, then hides it. Either way it ends
 * with the viewer closed and the loading flag set.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

suspend fun GuideStepAnimation(
    scope: CoroutineScope,
    steps: List<ChatImageItem>,
    currentIndex: Int,
    alphaAnim: Animatable<Float, AnimationVector1D>,
    scaleAnim: Animatable<Float, AnimationVector1D>,
    targetBoundsState: State<Rect?>,
    sourceBoundsState: MutableState<Rect?>,
    targetGlobalPosState: MutableState<Rect?>,
    imageCornerRadiusDpState: MutableFloatState,
    dragOffsetXState: MutableFloatState,
    openViewerState: MutableState<Boolean>,
    loadingImageState: MutableState<Boolean>
) {
    // Launched in the caller's scope without waiting, so the scale spring runs alongside the
    // bounds lookup and the fade below.
    scope.launch { scaleAnim.animateTo(1f) }

    val current = steps[currentIndex]
    // Either this cache miss or the 400 ms timeout sends control to the first branch, which skips
    // the animation entirely.
    val sourceBounds = ResourceCache.cache[current.messageId]
    // Wait briefly until the target bounds are known
    val position = withTimeoutOrNull(400L) {
        snapshotFlow { targetBoundsState.value }.filterNotNull().first()
    }

    if (position == null || sourceBounds == null) {
        openViewerState.value = false
        loadingImageState.value = true
    } else {
        sourceBoundsState.value = sourceBounds as Rect
        targetGlobalPosState.value = position
        imageCornerRadiusDpState.floatValue = current.thumbCornerDp
        dragOffsetXState.floatValue = 0f
        openViewerState.value = true

        // Snapping to 0 first makes every step fade in from fully transparent, even if alpha was
        // left at 1 by an earlier run. animateTo suspends until the spring settles, so the lines
        // after it wait for the fade.
        alphaAnim.snapTo(0f)
        alphaAnim.animateTo(1f, spring(dampingRatio = 0.9f, stiffness = 400f))

        // Both branches end in this same state, so callers see an identical outcome whether or not
        // the animation ran.
        openViewerState.value = false
        loadingImageState.value = true
    }
}
