package app.chat2

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse

/**
 * 检查与指定用户的好友关系状态
 */
suspend fun friendStatusCheck(
    userId: Int,
    friendStatusViewModel: FriendStatusCache,
    onResult: (Boolean) -> Unit
) {
    val response: ApiResponse<*> = try {
        SessionManager.authApi.checkFriend(userId)
    } catch (e: Exception) { return }
    try {
        // Network errors and unsuccessful or empty responses return without calling onResult.
        if (!response.success || response.data == null) {
            return
        }
        val isFriend = (response.data as Map<*, *>)["isFriend"] as? Boolean ?: false
        // Only positive results are cached. A false result leaves pendingChecks unchanged.
        if (isFriend) {
            friendStatusViewModel.statusCache[userId] = true
            friendStatusViewModel.pendingChecks.remove(userId)
        }
        onResult(isFriend)
    } catch (e: Exception) {}
}
