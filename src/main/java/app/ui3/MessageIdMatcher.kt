/*
 * Predicate that matches messages whose id equals the held message's id; both kind branches
 * compare the same way.
 */
package app.ui3

import com.belleno.app.data.model.Message

class MessageIdMatcher(val message: Message, val kind: Int) : (Message) -> Boolean {

    override fun invoke(it: Message): Boolean {
        when (kind) {
            0 -> return it.id == message.id
            else -> return it.id == message.id
        }
    }
}
