/*
 * Deletes a favorite message on the server and, on success, removes its id from the selection
 * state. Cancellation is rethrown, and any other error leaves the set unchanged.
 */
package app.chat2

import app.api.SessionManager
import kotlin.coroutines.cancellation.CancellationException

class ClearIdFromStateSet(
    private val targetId: Int,
    private val repository: ChatViewModel
) {
    suspend operator fun invoke() {
        try {
            val api = SessionManager.getAuthApi()
            val response = api.deleteFavoriteMessage(targetId)
            if (response.success) {
                val current = repository.selectedMessageIds.value
                // Copies the current set and assigns the copy as the new value, rather than
                // changing the old set in place.
                val newSet = current.toMutableSet()
                newSet.remove(targetId)
                repository.selectedMessageIds.value = newSet
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ignored: Exception) {
        }
    }
}
