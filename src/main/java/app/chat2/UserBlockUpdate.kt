/*
 * Toggles a block on one user. isBlocked is the current state, so true unblocks and false blocks.
 * Each callback receives the state after the call, so on failure it gets the unchanged state along
 * with an error text.
 */
package app.chat2

import app.api.SessionManager
import kotlin.coroutines.cancellation.CancellationException

class UserBlockUpdate(
    private val isBlocked: Boolean,
    private val userId: Int,
    private val repository: ChatViewModel,
    private val callback: (Boolean, String?) -> Unit
) {
    suspend operator fun invoke() {
        try {
            val api = SessionManager.getAuthApi()
            val resp = if (isBlocked) api.unblockFriend(userId) else api.blockFriend(userId)
            if (!resp.success) {
                callback(isBlocked, resp.message ?: "操作失败")
                return
            }
            val chatKey = "private_$userId"
            if (!isBlocked) {
                // A blocked private chat is marked in messageCache. Unblocking resets the entry
                // only if it still holds that marker, so any other value is left alone.
                repository.messageCache[chatKey] = "blocked"
            } else if (repository.messageCache[chatKey] == "blocked") {
                repository.messageCache[chatKey] = ""
            }
            callback(!isBlocked, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            var msg = e.message ?: e.cause?.message
            if (msg != null) {
                msg = msg.take(80)
                if (msg.isBlank()) msg = "网络异常"
            } else {
                msg = "网络异常"
            }
            callback(isBlocked, msg)
        }
    }
}
