/*
 * Binds one message to a kind code, and invoke dispatches on that code. Codes 1 and 2 wrap the
 * message in a MessageEffectResult with 1 or 0. Code 3 stores the argument's window bounds in
 * messageBounds under the message id. Every other code compares the argument's id with the bound
 * message's id.
 */
package app.ui3

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import app.common.messageBounds
import com.belleno.app.data.model.Message

// Callbacks bound to one message, selected by kind: id matching, disposable effects and bounds tracking
class MessageMatcher(private val message: Message, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // The cast throws if arg is not a Message.
            0 -> (arg as Message).id == message.id
            1 -> MessageEffectResult(message, 1)
            2 -> MessageEffectResult(message, 0)
            3 -> {
                val coordinates = arg as LayoutCoordinates
                messageBounds[message.id] = coordinates.boundsInWindow(true)
                Unit
            }
            4 -> (arg as Message).id == message.id
            5 -> (arg as Message).id == message.id
            else -> (arg as Message).id == message.id
        }
    }
}
