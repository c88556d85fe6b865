/*
 * Sends a reject request for one transfer through the authenticated API and reports the outcome
 * through three shared states. The loading flag is raised first and always lowered last. The error
 * message is cleared before the request and set on a failed response or an exception. On success,
 * the loaded detail is replaced by a copy with status "failed", and onDone runs after a 1200 ms
 * pause.
 */
package app.ui3

import app.api.SessionManager
import app.ui.setFlag as setLoading // PaymentScreensKt's setFlag: the same setter
import com.belleno.app.data.model.TransferDetail
import kotlinx.coroutines.delay

/**
 * Rejects the transfer, marks the loaded detail as failed and calls [onDone] after a short pause.
 *
 * @param[transferId] id of the transfer
 * @param[onDone] called once the transfer was rejected
 * @param[loadingState] loading flag
 * @param[errorState] error message
 * @param[detailState] loaded transfer detail
 */
suspend fun fetchTransferDetailTask(transferId: Int, onDone: () -> Unit, loadingState: S0.c0_2<Boolean>, errorState: S0.c0_2<String?>, detailState: S0.c0_2<TransferDetail?>) {
    val actionState = loadingState
    val messageState = errorState
    val dataState = detailState
    // Because the flag is cleared in finally, it also drops after the early return on failure and
    // after any exception.
    setLoading(actionState, true)
    // Clearing first means the error state only ever shows a message from this attempt.
    messageState.value = null
    try {
        val api = SessionManager.getAuthApi()
        // A fresh nonce and timestamp are generated for each call, so a retry never reuses the
        // previous values.
        val resp = api.rejectTransfer(transferId, SessionManager.generateNonce(), SessionManager.currentTimestamp())
        if (!resp.success) {
            var errorStr = resp.message
            if (errorStr == null) {
                // A response with success false and a null message gets a fixed fallback text, so
                // the error state is never left null after a failure.
                errorStr = "\u9000\u56de\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
            }
            messageState.value = errorStr
            return
        }
        val targetDatas = dataState
        val mirror = targetDatas.value
        var instance: TransferDetail? = null
        // If no detail is loaded the state stays null. Otherwise only status changes: a detail
        // with status "pending" becomes a copy with "failed", and the other fields are kept.
        if (mirror != null) {
            instance = mirror.copy(status = "failed")
        }
        targetDatas.value = instance
        // onDone runs only after a successful response and this pause, so callers see the updated
        // detail first.
        delay(1200L)
        onDone()
    } catch (e: Exception) {
        messageState.value = e.message ?: "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc"
    } finally {
        setLoading(actionState, false)
    }
}
