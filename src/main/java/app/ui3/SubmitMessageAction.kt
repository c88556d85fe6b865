/*
 * Starts a message search of the given type. It records the type, and for an empty text search it
 * clears the results and returns to idle instead of loading.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.messages.loadMessages
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope

class SubmitMessageAction(
    private val type: String,
    private val typeState: MutableState<String>,
    private val textState: MutableState<String>,
    private val messagesState: MutableState<List<Any?>>,
    private val statusState: MutableState<PageState>,
    private val scope: CoroutineScope,
    private val listState: MutableState<Any?>,
    private val limit: Int,
    private val chatId: String,
    private val user: User,
    private val avatar: String,
    private val nameText: String
) : () -> Unit {
    override fun invoke() {
        // The type is stored first, so loadMessages is handed typeState already set to this type.
        typeState.value = type
        val blank = type == "text" && textState.value.isBlank()
        if (blank) {
            messagesState.value = emptyList()
            statusState.value = PageState.IDLE
            return
        }
        // Paging is delegated with the limit, the chat id and the user's display data.
        loadMessages(limit, typeState, textState, statusState, messagesState, listState, scope, user, chatId, avatar, nameText)
    }
}
