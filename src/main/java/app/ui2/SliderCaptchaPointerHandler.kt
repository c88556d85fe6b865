/*
 * Installs horizontal drag handling for the slider puzzle only while it is enabled and has a
 * puzzle. Four callbacks are built for drag start, end, cancel and each drag step. They share one
 * dragging flag, and the start and step callbacks also share one start value. The same pathPoints
 * list and sliderOffset state go to the start, end and step callbacks.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.account.ui.CaptchaState
import app.gesture.ClickHandlerFactory
import app.snapshot.MutableState
import app.ui.home.Animatable
import com.belleno.app.data.model.SliderCaptchaPuzzle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 滑动拼图验证码：touch/drag 手势检测。
 */
class SliderCaptchaPointerHandler(
    val enabled: Boolean,
    val puzzle: SliderCaptchaPuzzle?,
    val trackWidth: Float,
    val pathPoints: MutableList<TrailPoint>,
    val sliderOffset: MutableFloatState,
    val dragState: MutableLongState,
    val offsetX: Float,
    val pointerScope: CoroutineScope,
    val offsetState: MutableState<SliderCaptchaPuzzle?>,
    val dragOffsetState: MutableState<CaptchaState>,
    val resultCallback: RequestGate,
    val animatable: Animatable,
    val alphaState: MutableState<ImageBitmap?>,
    val scaleState: MutableState<ImageBitmap?>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // When disabled or without a puzzle, invoke returns at once and no drag gestures are
        // detected in this input scope.
        if (enabled && puzzle != null) {
            // Ref holders let the separate callback objects read and write the same start value
            // and dragging flag.
            val startRef = Ref.FloatRef()
            val isDragging = Ref.BooleanRef()
            val touchHandler = SliderTouchHandler(isDragging, trackWidth, startRef, pathPoints, sliderOffset, dragState)
            val submitHandler =
                SliderCaptchaSubmit(
                    isDragging,
                    offsetX,
                    pathPoints,
                    pointerScope,
                    offsetState,
                    dragOffsetState,
                    sliderOffset,
                    resultCallback,
                    animatable,
                    alphaState,
                    scaleState
                )
            val clickHandler =
                ClickHandlerFactory(4, isDragging)
            val dragHandler =
                SliderDragHandler(
                    isDragging,
                    startRef,
                    offsetX,
                    pathPoints,
                    puzzle,
                    trackWidth,
                    sliderOffset,
                    dragState as S0.l0_2
                )

            // Arguments map by position to onDragStart, onDragEnd, onDragCancel and
            // onHorizontalDrag; the call suspends, handling one drag after another, until the
            // pointer input is cancelled.
            detectHorizontalDragGestures(touchHandler, submitHandler, clickHandler, dragHandler)
        }
    }
}
