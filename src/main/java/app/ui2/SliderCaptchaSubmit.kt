/*
 * On slider release, marks the captcha as verifying and launches SliderVerifyCoroutine with the
 * puzzle, the scaled offset, the trail and the states it may reset. Nothing happens while flagRef
 * is true or while no puzzle is loaded. The handle offset is mapped onto the puzzle range: 150 on
 * a 300 maxWidth with maxOffset 260 gives 130.
 */
package app.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.account.ui.CaptchaState
import app.ui.home.Animatable
import com.belleno.app.data.model.SliderCaptchaPuzzle
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SliderCaptchaSubmit(
    private val flagRef: Ref.BooleanRef,
    private val maxWidth: Float,
    private val points: MutableList<TrailPoint>,
    private val scope: CoroutineScope,
    private val puzzleState: MutableState<SliderCaptchaPuzzle?>,
    private val selectedState: MutableState<CaptchaState>,
    private val offsetState: MutableFloatState,
    private val router: RequestGate,
    private val payment: Animatable,
    private val sliderState: MutableState<ImageBitmap?>,
    private val stateK: MutableState<ImageBitmap?>,
) : () -> Unit {

    override fun invoke() {
        if (flagRef.element) return
        val value = puzzleState.value ?: return
        // Verifying is shown before the coroutine starts, so the UI changes while the request is
        // still pending.
        selectedState.value = CaptchaState.CaptchaVerifying

        // Slider position scaled to the puzzle's offset range
        val scaledOffset = (offsetState.floatValue / maxWidth * value.maxOffset).roundToInt()

        // Each trail point becomes a three-number list, with t narrowed to Int.
        val trajectory = points.map { p -> listOf(p.x, p.y, p.t.toInt()) }

        scope.launch(
            block = SliderVerifyCoroutine(
                value,
                scaledOffset,
                trajectory,
                router,
                selectedState,
                scope,
                payment,
                points,
                puzzleState,
                sliderState,
                stateK,
                offsetState,
            ),
        )
    }
}
