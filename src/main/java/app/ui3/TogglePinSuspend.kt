/*
 * Toggles a conversation's pinned flag. The inverted value is sent to the server first, and only
 * after that call returns does the code update the local state, notify the chat view model and set
 * a success message. A failed request sets the pin-failed message instead.
 */
package app.ui3

import android.content.Context
import app.chat2.ChatViewModel
import com.belleno.app.R
import app.api.ApiClient

// Flips the conversation's pinned flag on the server, then updates local state and the result message
suspend fun TogglePinSuspend(
    conversationId: Int,
    chatListener: ChatViewModel?,
    context: Context,
    isPinnedState: androidx.compose.runtime.MutableState<Boolean>,
    resultMsg: androidx.compose.runtime.MutableState<String>
) {
    // This is computed once before the request, so the same value is sent and then stored.
    val newValue = !isPinnedState.value

    try {
        ApiClient.getAuthApi().setConversationPin(
            conversationId = conversationId,
            data = mapOf("isPinned" to newValue)
        )
    } catch (e: Exception) {
        // Returning here leaves isPinnedState as it was.
        resultMsg.value = context.getString(R.string.pin_failed)
        return
    }

    try {
        isPinnedState.value = newValue
        chatListener?.updateConversationFlags(conversationId, pinned = newValue)
        resultMsg.value = if (newValue) context.getString(R.string.pinned) else context.getString(R.string.unpinned)
    } catch (e: Exception) {
        resultMsg.value = context.getString(R.string.pin_failed)
    }
}
