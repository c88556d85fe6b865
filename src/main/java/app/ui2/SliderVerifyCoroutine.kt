package app.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.account.ui.CaptchaState
import app.ui.home.Animatable
import com.belleno.app.data.model.SliderCaptchaPuzzle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The released slider's check (launched by [SliderCaptchaSubmit]): the offset and trail go to the
 * server; a pass lets the gate's waiting request go on, a refusal shows its message, shakes the
 * card and loads a new puzzle ([ShakeAnimationLoop]).
 */
class SliderVerifyCoroutine(
    private val puzzle: SliderCaptchaPuzzle,
    private val offset: Int,
    private val trajectory: List<List<Int>>,
    private val gate: RequestGate,
    private val state: MutableState<CaptchaState>,
    private val scope: CoroutineScope,
    private val shake: Animatable,
    private val points: MutableList<TrailPoint>,
    private val puzzleState: MutableState<SliderCaptchaPuzzle?>,
    private val backgroundImage: MutableState<ImageBitmap?>,
    private val pieceImage: MutableState<ImageBitmap?>,
    private val sliderX: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val check = runCatching { appViewModel.submitTrail(offset, trajectory) }
        (check.exceptionOrNull() as? CancellationException)?.let { throw it }
        val response = check.getOrNull()
        if (response?.code == 0) {
            state.value = CaptchaState.CaptchaPassed
            gate.pass()
            return
        }
        state.value = CaptchaState.CaptchaFailure(
            check.exceptionOrNull()?.message ?: response?.message ?: "验证失败，请重试"
        )
        ShakeAnimationLoop(shake, points, scope, state, puzzleState, backgroundImage, pieceImage, sliderX).run()
    }
}
