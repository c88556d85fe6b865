/*
 * Fills the items state in stages when run as a suspend lambda. It first uses the repository's
 * conversation list if that list is non-empty, then the friends list from the auth API on success,
 * then calls refreshFriends with errorState. The CoroutineScope argument is ignored; the stored
 * scope is what refreshFriends receives.
 */
package app.ui3

import app.api.SessionManager
import app.chat2.getConversationList
import com.belleno.app.data.model.Friend
import kotlinx.coroutines.CoroutineScope

class LoadItemsContinuation(
    private val repository: app.chat2.ChatViewModel?,
    private val items: androidx.compose.runtime.MutableState<List<Any?>>,
    private val loading: androidx.compose.runtime.MutableState<Boolean>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val errorState: androidx.compose.runtime.MutableState<List<Friend>>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        repository?.loadConversations()
        // Show the cached list first; the server result replaces it below
        if (repository != null) {
            val conversations = repository.getConversationList()
            if (!conversations.isNullOrEmpty()) {
                items.value = conversations
                loading.value = false
            }
        }
        // Any exception is dropped, so items keep whatever the repository supplied and
        // refreshFriends still runs.
        try {
            val response = SessionManager.authApi.getFriends()
            if (response.success && response.data != null) {
                items.value = response.data
            }
        } catch (_: Exception) {}
        refreshFriends(scope, errorState)
        // Cleared even when neither source produced a list.
        loading.value = false
    }
}
