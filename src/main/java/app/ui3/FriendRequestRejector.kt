/*
 * Rejects one friend request through the auth API and marks it as rejected in a shared list. The
 * caller supplies all four MutableState holders. onReject first records which request and which
 * action are in progress, then calls the API. On success it rewrites the list, and at the end it
 * clears both in-progress markers.
 */
package app.ui3

import app.api.SessionManager
import app.snapshot.MutableState
import com.belleno.app.data.model.FriendRequest

/**
 * 拒绝一条好友请求：调用 API 后把列表中对应请求的状态改为 "rejected"，
 * 结束时清除正在处理的请求 ID 和动作。
 */
class FriendRequestRejector {
    private val request: FriendRequest
    private val processingId: MutableState<Int?>
    private val processingAction: MutableState<String?>
    private val requestList: MutableState<List<FriendRequest>>

    constructor(
        request: FriendRequest,
        processingId: MutableState<Int?>,
        processingAction: MutableState<String?>,
        requestList: MutableState<List<FriendRequest>>
    ) {
        this.request = request
        this.processingId = processingId
        this.processingAction = processingAction
        this.requestList = requestList
    }

    /** 用户拒绝单条好友请求时触发，调用 API 拒绝并更新 UI 状态。 */
    suspend fun onReject() {
        // These are set before the network call, so both values stay visible for as long as the
        // request is pending.
        processingId.value = request.id
        processingAction.value = "reject"
        try {
            val api = SessionManager.getAuthApi()
            val response = api.handleFriendRequest(
                mapOf("requestId" to request.id, "action" to "reject")
            )
            try {
                if (response.success) {
                    // A new list is built and assigned. Only the entry whose id matches is copied
                    // with status "rejected", and if no id matches, the entries stay the same. A
                    // response that is not successful leaves the list untouched.
                    requestList.value = requestList.value.map { r ->
                        if (r.id == request.id) r.copy(status = "rejected") else r
                    }
                }
            } catch (_: Exception) { /* ignore */ }
        } catch (_: Exception) {
            // UI 侧忽略异常，由 processingId 置空即可
        }
        // These lines run after success, after a failed response and after any caught Exception.
        processingId.value = null
        processingAction.value = null
    }
}
