/*
 * A flow collector that asks the view model for older history on each emitted value. It does so
 * only when the chat isn't blocked, the value is 3 or less, at least 15 messages are loaded and no
 * load is running. The chat's key must also be absent from the exhausted set, where for example
 * type "group" with id 7 gives the key "group_7".
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.chat2.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector

class ChatPageEmitter(
        private val viewModel: ChatViewModel,
        private val chatType: String,
        private val chatId: Int,
        private val blockedState: MutableState<Boolean>
) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
                if (!blockedState.value && value <= 3 && viewModel.messages.size >= 15 &&
                        !viewModel.loadingMore && "${chatType}_$chatId" !in viewModel.exhaustedChats) {
                        viewModel.loadHistoryMessages(chatId, chatType)
                }
        }
}
