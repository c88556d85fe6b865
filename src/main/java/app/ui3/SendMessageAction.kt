/*
 * Sends the typed text as a chat message with an optional reply reference, then resets the input
 * and reply state.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.chat2.ChatViewModel
import com.belleno.app.data.model.Message

class SendMessageAction(
    private val chatType: String,
    private val conversation: ChatViewModel,
    private val targetId: Int,
    private val silent: Boolean,
    private val inputState: MutableState<String>,
    private val muteState: MutableState<Boolean>,
    private val replyMessageState: MutableState<Message?>,
    private val sendingState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Nothing is sent for blank input or while a group chat is muted, and the input is left
        // intact.
        if (inputState.value.isBlank() || (chatType == "group" && muteState.value)) {
            return
        }
        val trimmed = inputState.value.trim()
        // Only a reply target with a positive id adds replyToId to extra; otherwise extra is null.
        val rid = replyMessageState.value?.let { if (it.id > 0) mapOf("replyToId" to it.id) else null }
        sendingState.value = trimmed
        conversation.sendTextMessage(chatType, targetId, trimmed, extra = rid, isSecret = silent)
        inputState.value = ""
        replyMessageState.value = null
    }
}
