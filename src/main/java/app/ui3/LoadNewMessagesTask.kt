/*
 * Finds message ids that loaded messages refer to but that are not loaded themselves, records them
 * per conversation, and starts a loader for them.
 */
package app.ui3

import androidx.lifecycle.viewModelScope
import app.chat2.ChatViewModel
import app.chat2.MessageLoader
import app.ui.referencedMessageId
import com.belleno.app.data.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadNewMessagesTask(private val viewModel: ChatViewModel, private val chatType: String, private val chatId: Int, private val messages: ArrayList<Message>) {
    suspend fun invokeSuspend() {
        val convKey = ChatViewModel.buildConvKey(chatId, chatType)
        val knownIds = messages.map { msg -> msg.id }.toSet()
        // Messages without a reference are dropped here.
        val serverIds = messages.mapNotNull { msg -> msg.referencedMessageId() }
        // ids that are neither loaded, pending nor already requested for this conversation
        val newToDelete = C5.n_2.z(serverIds.filter { id -> id !in knownIds
                        && !viewModel.pendingSends.containsKey(id)
                        && viewModel.deletedMessageIds.add("$convKey#$id") })
        if (newToDelete.isNotEmpty()) {
            // The loader is launched on IO in viewModelScope and is not awaited, so this task
            // returns before the messages arrive.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                MessageLoader(newToDelete, viewModel, convKey).load()
            }
        }
    }
}
