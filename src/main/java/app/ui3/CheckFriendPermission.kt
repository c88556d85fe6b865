/*
 * Decides whether a private chat with target is allowed and stores the result in the view model's
 * messageCache under cacheKey. An unsuccessful friend lookup, missing data or a 404 gives
 * "not_friend", and being blocked by the other side gives "blocked_by_other". Otherwise the
 * permission call chooses "blocked", "chat_disabled" or an empty string for no restriction.
 */
package app.ui3

import app.api.SessionManager
import app.api.ApiException
import app.chat2.ChatViewModel
import kotlin.coroutines.cancellation.CancellationException

private suspend fun checkFriendPermission(
    conversationType: String,
    target: Int,
    viewModel: ChatViewModel,
    cacheKey: String
) {
    // Non-private conversations leave the cache untouched.
    if (conversationType != "private") return
    try {
        val friendResponse = SessionManager.getAuthApi().getFriend(target)
        if (!friendResponse.success || friendResponse.data == null) {
            viewModel.messageCache[cacheKey] = "not_friend"
            return
        }
        if (friendResponse.data!!.isBlockedByOther == true) {
            viewModel.messageCache[cacheKey] = "blocked_by_other"
            return
        }
        val permissionResponse = SessionManager.getAuthApi().getFriendPermissions(target)
        // A failed permission response keeps whatever value was cached before.
        if (!permissionResponse.success) return
        val reason = when {
            permissionResponse.data?.isBlocked == true -> "blocked"
            permissionResponse.data?.canChat == false -> "chat_disabled"
            else -> ""
        }
        viewModel.messageCache[cacheKey] = reason
    } catch (throwable: ApiException) {
        if (throwable.code() == 404) {
            viewModel.messageCache[cacheKey] = "not_friend"
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not swallowed by the generic catch that follows.
        throw e
    } catch (e: Exception) {
        // other failures leave the cached state unchanged
    }
}
