/*
 * Passes the clicked value to callbackRef, except in group chats, where the message's sender id is
 * passed instead.
 */
package app.ui3

import com.belleno.app.data.model.Message

class GroupSenderClickHandler(
    val typeRef: String,
    val callbackRef: (Int) -> Unit,
    val enableRef: Boolean,
    val dataRef: Message
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        when {
            typeRef == "group" -> {
                when {
                    // When enableRef is true in a group, the click is dropped.
                    !enableRef -> callbackRef(dataRef.senderId)
                }
            }
            else -> callbackRef(p1)
        }
    }
}
