package app.gesture

import kotlin.jvm.internal.Ref

/**
 * A no-argument action of a kind, on the value it holds. Kind 4 (the slider captcha's drag
 * cancel, SliderCaptchaPointerHandler): the press is over, so the drag's later events are ignored
 * and nothing is submitted until the next press.
 */
class ClickHandlerFactory(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> (target as Ref.BooleanRef).element = true
        }
    }
}
