/*
 * Drives an intro animation by writing target values into the passed states at fixed pauses, so
 * each animation reading them starts in turn; onFinished runs last, after 3300 ms of delays in
 * total.
 */
package app.ui3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * 入场动画序列：按固定间隔依次设置各状态值，最后调用 onFinished。
 */
suspend fun AnimationSequence(onFinished: () -> Unit, cardScaleX: MutableFloatState, cardScaleY: MutableFloatState, visibleFlag: MutableState<Boolean>, buttonAlpha: MutableFloatState, overlayAlpha: MutableFloatState, progressWidth: MutableFloatState, iconAlpha: MutableFloatState, textAlpha: MutableFloatState, footerAlpha: MutableFloatState) {
    delay(150L)
    cardScaleX.floatValue = 1.0F; cardScaleY.floatValue = 1.0F
    delay(450L)
    visibleFlag.value = true
    delay(100L)
    // Button fade-in and overlay fade-out are set together, with no pause between them.
    buttonAlpha.floatValue = 1.0F; overlayAlpha.floatValue = 0.0F
    delay(50L)
    progressWidth.floatValue = 200.0F
    delay(750L)
    iconAlpha.floatValue = 1.0F
    delay(400L)
    textAlpha.floatValue = 1.0F
    delay(1000L)
    footerAlpha.floatValue = 1.0F
    delay(400L)
    onFinished()
}
