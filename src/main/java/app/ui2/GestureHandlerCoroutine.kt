/*
 * Runs once per gesture inside a pointer-input block. It waits for the first touch and then reads
 * events until every pointer is up. While the mode is still undecided, each event picks a
 * TouchMode from finger count, current scale, accumulated pan and touch slop. Later events either
 * update the shared transformState for zoom, pan or drag-to-dismiss, or pass through unconsumed
 * for the pager. On release, a drag-to-dismiss either starts animateDismiss with the constructor's
 * states or resets the drag offset.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

/**
 * Handles one gesture on the image viewer: decides between zooming, panning, paging and
 * drag-to-dismiss, then applies the gesture until all pointers are released.
 */
class GestureHandlerCoroutine(
    val dismissEnabled: Boolean,
    val pagerEnabled: Boolean,
    val contentSize: State<Size?>,
    val transformState: MutableState<TransformState>,
    val imageSizeState: MutableState<Any?>,
    val coroutineScope: CoroutineScope,
    val gestureMode: MutableState<Any?>,
    val animatable: Animatable<Float, AnimationVector1D>,
    val interactionState: Animatable<Float, AnimationVector1D>,
    val onDismiss: () -> Unit,
    val decaySpec: State<Any?>,
    val onTransform: MutableState<Any?>,
    val springSpec: MutableState<Any?>,
    val animatedOffsetX: MutableFloatState,
    val animatedOffsetY: MutableFloatState,
    val pageIndex: MutableState<Any?>,
    val pagerState: MutableState<Any?>
) : suspend AwaitPointerEventScope.() -> Unit {

    override suspend fun invoke(p1: AwaitPointerEventScope) {
        // requireUnconsumed = false lets the gesture start even if another handler already
        // consumed the down event.
        p1.awaitFirstDown(requireUnconsumed = false)
        var mode = TouchMode.Undecided
        // Pan is summed over the whole gesture so the touch-slop tests compare total travel, not a
        // single event's delta.
        var totalPanX = 0f
        var totalPanY = 0f
        do {
            val event = p1.awaitPointerEvent(PointerEventPass.Main)
            val anyPressed = event.changes.any { it.pressed }
            // Once Pager is chosen, no event is consumed and the totals stop updating.
            if (mode == TouchMode.Pager) {
                // Paging is left to the pager; just wait for the gesture to end.
                if (!anyPressed) break
            } else {
                val pressedCount = event.changes.count { it.pressed }
                val pan = event.calculatePan()
                val zoom = event.calculateZoom()
                totalPanX += pan.x
                totalPanY += pan.y
                val size = contentSize.value
                // A second finger switches to Zoom from any mode except Pager. The mode stays Zoom
                // even after one finger lifts, because only Undecided is re-evaluated. A
                // drag-to-dismiss in progress has its vertical shift reset first.
                if (pressedCount >= 2) {
                    if (mode == TouchMode.DragToDismiss) {
                        transformState.value = transformState.value.copy(dragOffsetY = 0f)
                    }
                    mode = TouchMode.Zoom
                } else if (mode == TouchMode.Undecided) {
                    // The 1.01 threshold allows for float drift around scale 1, and a zoomed image
                    // always pans rather than paging or dismissing.
                    if (transformState.value.scale > 1.01f) {
                        mode = TouchMode.PanImage
                    } else {
                        var decided = TouchMode.Undecided
                        // Vertical wins only past touch slop and when it dominates: with slop 8,
                        // totals x=3, y=20 take this branch, while x=20, y=3 fall through to the
                        // pager test.
                        if (dismissEnabled &&
                            abs(totalPanY) > p1.viewConfiguration.touchSlop &&
                            abs(totalPanY) > abs(totalPanX)
                        ) {
                            // A downward drag only dismisses when the image is already at its top edge.
                            decided = if (totalPanY > 0f && size != null) {
                                val container = containerSize(imageSizeState)
                                val transform = transformState.value
                                // The 0.5 tolerance accepts an offset within half a pixel of the
                                // maxOffsetY limit; otherwise the downward drag just pans the
                                // image.
                                if (transform.offset.y >= maxOffsetY(size, container, transform.scale) - 0.5f) {
                                    TouchMode.DragToDismiss
                                } else {
                                    TouchMode.PanImage
                                }
                            } else {
                                TouchMode.PanImage
                            }
                        } else if (pagerEnabled && abs(totalPanX) > p1.viewConfiguration.touchSlop) {
                            decided = TouchMode.Pager
                        }
                        // If no test passes, the mode stays Undecided and the next event is judged
                        // again with larger totals.
                        mode = decided
                    }
                }
                when (mode) {
                    TouchMode.Zoom -> if (size != null) {
                        // Scale is kept in 1..5: scale 4 with zoom 1.5 gives 6, which is stored as
                        // 5. The same event's pan moves the offset before clampTransform bounds
                        // it.
                        val newScale = (transformState.value.scale * zoom).coerceIn(1f, 5f)
                        transformState.value = clampTransform(
                            transformState.value.copy(
                                scale = newScale,
                                offset = transformState.value.offset + pan
                            ),
                            size,
                            containerSize(imageSizeState)
                        )
                        // Consuming keeps other pointer handlers from also reacting; when size is
                        // null, nothing is applied or consumed.
                        event.changes.forEach { it.consume() }
                    }

                    TouchMode.PanImage -> if (size != null) {
                        transformState.value = clampTransform(
                            transformState.value.copy(offset = transformState.value.offset + pan),
                            size,
                            containerSize(imageSizeState)
                        )
                        event.changes.forEach { it.consume() }
                    }

                    TouchMode.DragToDismiss -> {
                        // The drag offset accumulates without clamping and is judged only when the
                        // gesture ends.
                        transformState.value = transformState.value.copy(
                            dragOffsetY = pan.y + transformState.value.dragOffsetY
                        )
                        event.changes.forEach { it.consume() }
                    }

                    else -> {}
                }
            }
        } while (event.changes.any { it.pressed })

        if (mode == TouchMode.DragToDismiss) {
            // Past 0.22 of the dismissFraction measure the dismiss animation starts; below it the
            // image snaps back without animation.
            if (dismissFraction(transformState.value.dragOffsetY, containerSize(imageSizeState).height) > 0.22f) {
                animateDismiss(
                    coroutineScope,
                    gestureMode,
                    animatable,
                    interactionState,
                    onDismiss,
                    decaySpec,
                    contentSize,
                    imageSizeState,
                    transformState,
                    onTransform,
                    springSpec,
                    animatedOffsetX,
                    animatedOffsetY,
                    pageIndex,
                    pagerState
                )
            } else {
                transformState.value = transformState.value.copy(dragOffsetY = 0f)
            }
        }
    }
}
