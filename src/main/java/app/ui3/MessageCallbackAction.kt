package app.ui3

import com.belleno.app.data.model.Message

/** A message's card callback (MessageBubble: kind 6 the transfer, 7 the red packet): hands the message on. */
class MessageCallbackAction(private val callback: (Message) -> Unit, private val message: Message, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback(message)
    }
}
