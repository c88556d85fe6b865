/*
 * Shakes an animated value and then reloads the captcha puzzle. The animatable snaps to 0, swings
 * to -8 and then 8 three times, settles back at 0 and waits 250 ms. Only then does it call
 * reloadPuzzle with the held point list, scope and states.
 */
package app.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.ImageBitmap
import app.account.ui.CaptchaState
import app.account.ui.reloadPuzzle
import app.snapshot.MutableState
import app.ui.home.Animatable
import app.ui.home.AnimationFactory
import com.belleno.app.data.model.SliderCaptchaPuzzle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 验证码刷新摇晃的挂起动画循环。
 */
class ShakeAnimationLoop(
    val animatableRef: Animatable,
    val offsets: MutableList<TrailPoint>,
    val scope: CoroutineScope,
    val shakeStateX: MutableState<CaptchaState>,
    val shakeStateY: MutableState<SliderCaptchaPuzzle?>,
    val shakeStateZ: MutableState<ImageBitmap?>,
    val shakeStateW: MutableState<ImageBitmap?>,
    val listState: MutableFloatState,
) {
    suspend fun run() {
        val shakeAnim = animatableRef
        shakeAnim.snapTo(0.0f)
        var i = 0
        // Three iterations give six swings, and every step, including the final settle, uses the
        // same spring spec.
        while (i < 3) {
            shakeAnim.animateTo(-8.0f, AnimationFactory.springSpec(45, 0, null, 6))
            shakeAnim.animateTo(8.0f, AnimationFactory.springSpec(45, 0, null, 6))
            i++
        }
        shakeAnim.animateTo(0.0f, AnimationFactory.springSpec(45, 0, null, 6))
        delay(250L)
        // Reached only after every animation call and the delay have returned.
        reloadPuzzle(
            offsets, scope,
            shakeStateX, shakeStateY, shakeStateZ, shakeStateW, listState
        )
    }
}
