/*
 * Runs Compose's drag detector and hands every drag delta to ZoomPanLambda. That lambda moves
 * offset by delta x divided by scale, times viewportSize, clamped to 0..maxOffset. Scale and sizes
 * are fixed when the handler is built.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TransformGestureHandler(
    val scale: Float,
    val offset: MutableLongState,
    val viewportSize: Long,
    val maxOffset: Long,
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectDragGestures(
            onDrag = ZoomPanLambda(
                scale = scale,
                offset = offset,
                viewportSize = viewportSize,
                maxOffset = maxOffset,
            )
        )
    }
}
