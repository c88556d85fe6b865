package app.ui2

import app.account.ui.TimedFloat
import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.SliderCaptchaPuzzle
import kotlin.math.roundToInt

/** A slider check's answer: code 0 passed (the ticket is kept), any other code refused. */
class CaptchaCheck(val code: Int, val message: String?)

/**
 * The request gate's captcha against the server: the puzzle on screen, its check, and the ticket
 * of the last passed check, which [RequestGate.pass] hands to the waiting request.
 */
class CaptchaSession {
    var captchaId = ""
        private set
    var ticket = ""
        private set

    suspend fun loadPuzzle(): ApiResponse<SliderCaptchaPuzzle> {
        val response = SessionManager.getAuthApi().getSliderCaptcha()
        captchaId = response.data?.captchaId.orEmpty()
        return response
    }

    /** Checks the dropped offset (puzzle units) with the drag's trail of [position, ms] points. */
    suspend fun submitCaptcha(offset: Int, trail: List<TimedFloat>): CaptchaCheck =
        submitTrail(offset, trail.map { listOf(it.value.roundToInt(), it.time.roundToInt()) })

    /** The same check with a trail already in points (the slider's [x, y, ms] triples). */
    suspend fun submitTrail(offset: Int, points: List<List<Int>>): CaptchaCheck {
        val response = SessionManager.getAuthApi().verifySliderCaptcha(
            mapOf("captchaId" to captchaId, "offsetX" to offset, "trail" to points)
        )
        val passed = response.success && !response.data?.captchaTicket.isNullOrBlank()
        if (passed) ticket = response.data!!.captchaTicket
        return CaptchaCheck(if (passed) 0 else 1, response.message)
    }
}

val appViewModel = CaptchaSession()
