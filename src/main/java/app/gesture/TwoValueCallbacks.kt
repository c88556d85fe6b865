package app.gesture

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import app.common.messageBounds
import com.belleno.app.data.model.Message

/**
 * Placement callbacks that R8 merged into one class; kind picks the body. Kind 22 (MessageBubble's group
 * of pictures): the strip's bounds in its window under the message's id, as MessageMatcher 3 keeps a picture's.
 */
class TwoValueCallbacks(private val first: Any?, private val kind: Int, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        22 -> {
            messageBounds[(first as Message).id] = (arg as LayoutCoordinates).boundsInWindow()
            Unit
        }
        else -> throw IllegalStateException("app.gesture.TwoValueCallbacks kind $kind")
    }
}
