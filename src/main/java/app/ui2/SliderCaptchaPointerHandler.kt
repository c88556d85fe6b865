package app.ui2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.coroutine.CoroutineScope
import app.gesture.ClickHandlerFactory
import app.gesture.CoroutineBody
import app.gesture.CoroutineOps
import app.gesture.Defaults
import app.snapshot.AnimatedValue
import app.snapshot.FloatState
import app.snapshot.MutableState
import app.ui.home.Animatable
import com.belleno.app.data.model.SliderCaptchaPuzzle

/**
 * 滑动拼图验证码：touch/drag 手势检测。
 */
class SliderCaptchaPointerHandler(
    val enabled: Boolean,
    val puzzle: SliderCaptchaPuzzle?,
    val trackWidth: Float,
    val pathPoints: List<app.ui.store.TrailPoint>,
    val sliderOffset: FloatState,
    val dragState: AnimatedValue,
    val offsetX: Float,
    val pointerScope: CoroutineScope,
    val offsetState: MutableState<Float?>,
    val dragOffsetState: MutableState<Float?>,
    val resultCallback: RequestGate,
    val animatable: Animatable,
    val alphaState: MutableState<Float?>,
    val scaleState: MutableState<Float?>,
) : PointerInputEventHandler {

    /**
     * When disabled or there is no puzzle, no gesture detection is installed and touches on this
     * area are not handled.
     */
    override suspend fun PointerInputScope.invoke() {
        if (enabled && puzzle != null) {
            // startRef and isDragging are created once per invocation and shared by every handler.
            // This lets touch, drag, submit and click see the same drag state within a gesture.
            val startRef = kotlin.jvm.internal.z()
            val isDragging = kotlin.jvm.internal.y_2()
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
                    dragState
                )
            val defaultValue = Defaults.DEFAULT_VALUE

            // The handlers are passed as touch, drag, submit and click, and each one fills its own
            // slot in CoroutineBody.
            CoroutineOps.detectGestures(this, CoroutineBody(touchHandler, dragHandler, submitHandler, clickHandler, null))
        }
    }
}
