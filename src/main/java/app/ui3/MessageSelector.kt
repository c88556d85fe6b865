/*
 * Handles a tap on a message by storing the message and its reaction as the current selection. It
 * does nothing while busy, for revoked messages, or for system notices. The tap offset itself is
 * not used.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.belleno.app.data.model.Message

private class MessageSelector(
    private val message: Message,
    private val reactions: Map<Int, Any>,
    private val isBusyState: MutableState<Boolean>,
    private val selectedReactionState: MutableState<Any?>,
    private val selectedMessageState: MutableState<Message?>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (CallMessageUtils.readVisibleState(isBusyState)) return
        if (message.isRevoked) return
        if (message.messageType == "system_notice") return
        val id = message.id
        // The reaction is looked up by message id. If there is no entry, null is stored, which
        // clears any reaction selected earlier.
        val reaction = reactions[id]
        selectedReactionState.value = reaction
        selectedMessageState.value = message
    }
}
