/*
 * Joins a group by invite code and reports the result through a shared message state. On success
 * it hands the new group id to an optional callback. joinGroup never sets joiningState to true. It
 * only resets it to false once the attempt is finished.
 */
package app.ui3

import app.snapshot.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 通过邀请码加入群聊：成功则提示并把群 ID 交给 [onJoined]；失败则显示错误。
 * 结束时将 [joiningState] 设为 false。
 */
class GroupInviteJoiner {
    private val inviteCode: String
    private val messageState: MutableState<String?>
    private val onJoined: ((Int) -> Unit)?
    private val joiningState: MutableState<Boolean>

    constructor(
        inviteCode: String,
        messageState: MutableState<String?>,
        onJoined: ((Int) -> Unit)?,
        joiningState: MutableState<Boolean>
    ) {
        this.inviteCode = inviteCode
        this.messageState = messageState
        this.onJoined = onJoined
        this.joiningState = joiningState
    }

    /** 用户触发加入群聊时执行：调用 API 加入群聊并更新状态。 */
    suspend fun joinGroup() {
        try {
            // Only the API call runs on the IO dispatcher. The state writes that follow run in the
            // caller's context.
            val response = withContext(Dispatchers.IO) { app.api.SessionManager.getAuthApi().joinGroupByInvite(inviteCode) }
            if (response.success) {
                messageState.value = "加入成功！"
                val groupId = response.data?.groupId
                // The callback runs only when the response succeeds and carries a non-null
                // groupId. A success without an id still shows the success message.
                if (groupId != null) onJoined?.invoke(groupId)
            } else {
                messageState.value = response.message ?: "加入失败"
            }
        } catch (e: Exception) {
            // A thrown exception shows its own message, or "加入失败" if it has none.
            messageState.value = e.message ?: "加入失败"
        }
        // This is reached on success, on failure and after a caught exception.
        joiningState.value = false
    }

}
