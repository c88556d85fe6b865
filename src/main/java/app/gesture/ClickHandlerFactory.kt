package app.gesture

import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref

/**
 * A no-argument action of a kind, on the value it holds (in no file; written from its calls). Kind 4 (the slider
 * captcha's drag cancel, SliderCaptchaPointerHandler): the press is over, so the drag's later events are ignored
 * and nothing is submitted until the next press. Kind 6 (RouteComposable): the World feed's toast has been shown,
 * so the entry's "worldPublishToast" is cleared.
 */
class ClickHandlerFactory(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> (target as Ref.BooleanRef).element = true
            6 -> (target as NavBackStackEntry).savedStateHandle["worldPublishToast"] = ""
        }
    }
}
