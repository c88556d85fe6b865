package app.messages

import androidx.compose.runtime.MutableState
import app.ui3.PageState
import app.ui3.SearchResultsLoadTask
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The chat search's load, as SubmitMessageAction calls it: runs SearchResultsLoadTask for the chat
 * [limit] (its target id) of type [chatId] ("group"/"private") in [scope]; [nameText] and [avatar]
 * stand for the other side's hits. No file shows a use of [listState].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun loadMessages(
    limit: Int,
    typeState: MutableState<String>,
    textState: MutableState<String>,
    statusState: MutableState<PageState>,
    messagesState: MutableState<List<Any?>>,
    listState: MutableState<Any?>,
    scope: CoroutineScope,
    user: User,
    chatId: String,
    avatar: String,
    nameText: String
) {
    scope.launch(block = SearchResultsLoadTask(limit, chatId, statusState, typeState, textState, user, nameText, avatar,
        messagesState as MutableState<List<*>>))
}
