/*
 * Maps the friends response into SelectableFriend items, with loading set true before the request
 * and false on every path.
 */
package app.ui3

import app.account.ui.getDisplayName
import app.api.SessionManager
import com.belleno.app.data.model.Friend

/** Loads the friend list. */
class FriendListLoadTask(
    private val loading: S0.c0_2<Boolean>,
    private val friends: S0.c0_2<List<SelectableFriend>>,
) : suspend (Y5.x_2) -> Unit {
    override suspend fun invoke(scope: Y5.x_2) {
        loading.value = true
        // A failed request clears loading and returns, leaving the list untouched.
        val resp = try {
            SessionManager.authApi.getFriends()
        } catch (e: Exception) {
            loading.value = false
            return
        }
        try {
            // An unsuccessful response or null data keeps the previous list.
            if (resp.success && resp.data != null) {
                // Each item is cast to Friend. A single failed cast aborts the whole mapping, so
                // nothing is assigned.
                friends.value = (resp.data as Iterable<*>).map { f ->
                    val friend = f as Friend
                    SelectableFriend(
                        friend.id,
                        getDisplayName(friend),
                        SessionManager.resolveUrl(friend.avatar),
                        friend.isOnline,
                    )
                }
            }
        } catch (e: Exception) {
            // Errors while mapping the response leave the list unchanged
        }
        loading.value = false
    }
}
