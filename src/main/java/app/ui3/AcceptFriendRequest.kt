/*
 * Accepts one friend request through the auth API and marks it "accepted" in the shared list on
 * success, then asks the chat view model to reload friends. Two Compose states show which request
 * and action are in flight, and the finally block clears both whatever the outcome.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.chat2.ChatViewModel
import com.belleno.app.data.model.FriendRequest
import kotlin.coroutines.cancellation.CancellationException

class AcceptFriendRequest(
    private val request: FriendRequest,
    private val viewModel: ChatViewModel?,
    private val requestIdState: MutableState<Int?>,
    private val actionState: MutableState<String?>,
    private val requestsState: MutableState<List<FriendRequest>>,
) {
    suspend operator fun invoke() {
        // Set before the call so the UI can mark the busy row while the request runs.
        requestIdState.value = request.id
        actionState.value = "accept"
        try {
            val resp = SessionManager.getAuthApi().handleFriendRequest(mapOf(
                "requestId" to request.id,
                "action" to "accept"))
            if (resp.success) {
                // Builds a new list so the state change is observed; every other request is kept
                // as it is.
                requestsState.value = requestsState.value.map {
                    if (it.id == request.id) it.copy(status = "accepted") else it
                }

                // View model errors are swallowed so they never undo the accepted status, while
                // cancellation is rethrown.
                try {
                    viewModel?.reloadFriends()
                    // The unread counter is bumped only if the reload returned without throwing.
                    viewModel?.let { it.unreadConversations++ }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {}
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        } finally {
            requestIdState.value = null
            actionState.value = null
        }
    }
}
