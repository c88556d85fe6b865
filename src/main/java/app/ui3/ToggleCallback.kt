/*
 * Handles a toggle for a message in a chat. It does nothing while a request is in progress, and it
 * reports fallbackValue through errorState when there is no view model. Otherwise it sets
 * favoriteState to the new value at once and marks the request in progress. The outcome goes to a
 * ToggleResultCallback that holds the previous value. A missing conversation reports false at
 * once; otherwise a ChatPinUpdate coroutine is launched with a per-chat sequence number.
 */
package app.ui3

import androidx.lifecycle.viewModelScope
import app.chat2.ChatPinUpdate
import app.chat2.ChatViewModel
import app.shop.ui.ToggleResultCallback
import kotlinx.coroutines.launch

class ToggleCallback(
    val viewModel: ChatViewModel?,
    val fallbackValue: String,
    val chatType: String,
    val chatId: Int,
    val inProgress: S0.c0_2<Any?>,
    val errorState: S0.c0_2<Any?>,
    val favoriteState: S0.c0_2<Any?>,
    val messageId: String
) : Function1<Boolean, Unit> {

    override fun invoke(newValue: Boolean) {
        if (inProgress.getValue() as Boolean) {
            return
        }
        if (viewModel == null) {
            errorState.setValue(fallbackValue)
            return
        }
        val booleanValue: Boolean = favoriteState.getValue() as Boolean
        favoriteState.setValue(newValue)
        inProgress.setValue(true)
        val onResult = ToggleResultCallback(booleanValue, messageId, inProgress, favoriteState, errorState, 2)
        val findConversation = viewModel.findConversation(chatId, chatType)
        if (findConversation == null) {
            onResult.invoke(false)
        } else {
            val str = "${chatType}_${chatId}"
            val obj = viewModel.pendingFetches
            val long: Long? = obj.get(str)
            // For example, type group with id 5 gives the key group_5. The first request stores 1
            // and the next stores 2.
            val l: Long = (long ?: 0L) + 1L
            obj.put(str, l)
            // Requests are versioned per chat so that only the latest result is applied
            viewModel.viewModelScope.launch(
                block = ChatPinUpdate(findConversation, newValue, viewModel, str, l, onResult, null)
            )
        }
    }
}
