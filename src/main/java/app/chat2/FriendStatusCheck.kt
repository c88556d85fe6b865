/*
 * Asks the server whether the given user is a friend and passes the answer to onResult. A network
 * error, an unsuccessful response or missing data returns without calling onResult. Any exception
 * thrown while reading the response or in the callback is swallowed.
 */
package app.chat2

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse

/**
 * 检查与指定用户的好友关系状态
 */
suspend fun friendStatusCheck(
    userId: Int,
    friendStatusViewModel: ChatViewModel2,
    onResult: (Boolean) -> Unit
) {
    val response: ApiResponse<*> = try {
        SessionManager.authApi.checkFriend(userId)
    } catch (e: Exception) { return }
    try {
        if (!response.success || response.data == null) {
            return
        }
        // A missing or non-boolean isFriend value counts as false.
        val isFriend = (response.data as Map<*, *>)["isFriend"] as? Boolean ?: false
        // Only positive results are cached. A false result leaves the pending checks (friendsLiveData) unchanged.
        if (isFriend) {
            friendStatusViewModel.messagesLiveData[userId] = true
            friendStatusViewModel.friendsLiveData.remove(userId)
        }
        onResult(isFriend)
    } catch (e: Exception) {}
}
