/*
 * Sends a friend's remark and tags, then refetches that friend into friendState and clears
 * updatingFlag.
 */
package app.ui3

import app.api.SessionManager
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.Friend

suspend fun updateFriendRemark(
    friendId: Int,
    remark: String?,
    tags: List<String>,
    friendState: MutableState<Friend?>,
    updatingFlag: MutableState<Boolean>
) {
    // 调用更新 API
    try {
        SessionManager.getAuthApi().updateFriendRemark(
            friendId,
            mapOf("remark" to remark, "tags" to tags)
        )
    } catch (e: Exception) {
        // Any exception from the update skips the refetch entirely.
        return
    }

    // 重新拉取该好友信息
    try {
        val r = SessionManager.getAuthApi().getFriend(friendId)
        val f = r.data
        if (r.success && f != null) {
            friendState.value = f
        }
        // This is reached even when success is false or data is null, so the flag clears whenever
        // getFriend returns.
        updatingFlag.value = false
    } catch (e: Exception) {
        // 静默失败
    }
}
