/*
 * A three-argument function object that sends a contact card into one conversation through
 * ChatViewModel. Each call first sets both MutableState flags to false. It then sends a text made
 * of a fixed tag and the friend's name. The contact's id, name and avatar go in extra, and
 * sendFlag is passed as isSecret.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.chat2.ChatViewModel
import kotlin.jvm.functions.Function3

class ShareCardAction(
    val messageSender: ChatViewModel,
    val conversationId: String,
    val conversationType: Int,
    val sendFlag: Boolean,
    val pendingFlag: MutableState<Boolean>,
    val resetFlag: MutableState<Boolean>
) : Function3<Int, String, String, Unit> {
    override fun invoke(contactId: Int, friendName: String, friendAvatar: String) {
        // Both flags are cleared before the send starts, whatever that send then does.
        pendingFlag.value = false
        resetFlag.value = false
        val extra = mapOf(
            "contactId" to contactId,
            "contactName" to friendName,
            "contactAvatar" to friendAvatar
        )
        messageSender.sendTextMessage(
            conversationId, conversationType,
            "[名片] $friendName", "text", extra = extra,
            isSecret = sendFlag
        )
    }
}
