/*
 * Claims one red packet by id and writes the outcome into a set of caller-owned states. invoke
 * resets the loading, error and grabbed flags, then sends a fresh nonce and timestamp with the
 * grab request. A successful response with data caches the packet as grabbed and publishes the
 * amount. An "already grabbed" reply is recognized either by message text or by code, and it sets
 * claimed and passes the remaining states to RedPacketGrabHelper.onSuccess. Any other reply or
 * exception becomes an error message.
 */
package app.ui3

import app.api.SessionManager
import app.cache.RedPacketStore
import app.snapshot.MutableState

/**
 * 领取红包：调用 grabRedPacket API，成功时记录已领并写入金额；
 * 若返回"已经领过"或 code 为 ALREADY_GRABBED，则设 claimed 并交由 [RedPacketGrabHelper.onSuccess] 刷新状态；
 * 其他情况显示错误消息。
 */
class RedPacketGrabber {
    /**
     * This id is used both for the API request and as the key passed to RedPacketStore and the
     * helper.
     */
    private val packetId: Int
    private val loadingState: MutableState<Boolean>
    private val errorMessage: MutableState<String?>
    private val grabbedState: MutableState<Boolean>
    private val amountState: MutableState<Double?>
    private val successState: MutableState<Boolean>
    private val claimedState: MutableState<Boolean>
    private val balanceState: MutableState<Any?>
    private val pointsState: MutableState<Any?>
    private val historyState: MutableState<Any?>
    private val listState: MutableState<Any?>
    private val refreshState: MutableState<Any?>

    constructor(
        packetId: Int,
        loadingState: MutableState<Boolean>,
        errorMessage: MutableState<String?>,
        grabbedState: MutableState<Boolean>,
        amountState: MutableState<Double?>,
        successState: MutableState<Boolean>,
        claimedState: MutableState<Boolean>,
        balanceState: MutableState<Any?>,
        pointsState: MutableState<Any?>,
        historyState: MutableState<Any?>,
        listState: MutableState<Any?>,
        refreshState: MutableState<Any?>
    ) {
        this.packetId = packetId
        this.loadingState = loadingState
        this.errorMessage = errorMessage
        this.grabbedState = grabbedState
        this.amountState = amountState
        this.successState = successState
        this.claimedState = claimedState
        this.balanceState = balanceState
        this.pointsState = pointsState
        this.historyState = historyState
        this.listState = listState
        this.refreshState = refreshState
    }

    /**
     * 执行领取流程：设置 loading=true、清除错误、grabbed=false。
     * 调用 api.grabRedPacket(nonce, timestamp, packetId)；
     * 若 response.success && response.data != null：[RedPacketStore.markGrabbed] 缓存已领，设置金额并 success／grabbed 为 true；
     * 否则若 message 含「已经领过」或 code == "ALREADY_GRABBED" 则设 claimed 并调用帮助器的 onSuccess；否则设置错误消息。
     * 异常时显示异常消息，最后设置 loading=false。
     */
    suspend fun invoke() {
        // All three resets happen before the request. successState is never reset here, so it
        // keeps any earlier true value.
        loadingState.value = true
        errorMessage.value = null
        grabbedState.value = false
        try {
            val api = SessionManager.getAuthApi()
            // A new nonce and timestamp are taken on every invoke call.
            val nonce = SessionManager.generateNonce()
            val timestamp = SessionManager.currentTimestamp()
            val resp = api.grabRedPacket(nonce, timestamp, packetId)
            // Success alone is not enough. A successful response with null data falls into the
            // else branch, and unless it matches the already-grabbed test, it shows resp.message
            // or "领取失败".
            if (resp.success && resp.data != null) {
                RedPacketStore.markGrabbed(packetId)
                // The non-null check on the line above makes the !! assertion hold.
                val grabbedResult = resp.data!!
                amountState.value = grabbedResult.amount
                successState.value = true
                grabbedState.value = true
            } else {
                val msg = resp.message
                // && binds tighter than ||, so this reads as (msg != null && msg.contains(...)) ||
                // code == "ALREADY_GRABBED". For example, a null message with code
                // "ALREADY_GRABBED" still takes this branch.
                if (msg != null && msg.contains("已经领过") || resp.code == "ALREADY_GRABBED") {
                    // Here claimed is set true, but grabbedState stays false and amountState is
                    // not written by this method.
                    claimedState.value = true
                    RedPacketGrabHelper.onSuccess(
                        packetId,
                        balanceState, pointsState, historyState, listState, claimedState, amountState, refreshState
                    )
                } else {
                    errorMessage.value = resp.message ?: "领取失败"
                }
            }
        } catch (e: Exception) {
            // Only Exception is caught. Any other Throwable leaves invoke before loading is reset.
            errorMessage.value = e.message ?: "领取失败"
        }
        // This runs after every outcome that did not throw past the catch.
        loadingState.value = false
    }

}
