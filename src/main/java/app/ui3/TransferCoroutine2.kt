/*
 * Performs one wallet transfer request and reports the outcome through the given state holders.
 * Loading is raised for the whole call and the previous error is cleared first. On success the
 * dialog flag is set to false and onSuccess runs; on failure or an exception, an error message is
 * set and messageState is emptied.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

// 封装转账请求协程
class TransferCoroutine2(
    private val toUserId: Int?,
    private val amount: Double,
    private val payPassword: String,
    private val onSuccess: () -> Unit, // 成功回调，刷新余额
    private val loadingState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String?>,
    private val remarkState: MutableState<String>,
    private val recipientSurnameState: MutableState<String>,
    private val dialogSuccessState: MutableState<Boolean>, // 弹窗显示状态
    private val messageState: MutableState<String>
) {
    suspend fun run() {
        loadingState.value = true // UI 显示 loading
        errorMessageState.value = null // 重置错误
        try {
            // to_user_id is always included, even when toUserId is null.
            val data = mutableMapOf<String, Any?>(
                "to_user_id" to toUserId,
                "amount" to amount,
                "pay_password" to payPassword
            )
            // isBlank means a remark of only spaces is left out, not sent as empty.
            if (!remarkState.value.isBlank()) data["remark"] = remarkState.value
            if (!recipientSurnameState.value.isBlank()) data["recipient_surname"] = recipientSurnameState.value
            // A fresh nonce and timestamp are taken for each call, just before the request.
            val nonce = SessionManager.generateNonce()
            val timestamp = SessionManager.currentTimestamp()
            val response = SessionManager.getAuthApi().transferWallet(nonce, timestamp, data)
            if (response.success) { // 成功
                dialogSuccessState.value = false // 关闭弹窗
                // onSuccess runs inside the try, so an exception it throws is reported as "网络错误".
                onSuccess() // 回调刷新余额
            } else { // 错误
                // A null server message falls back to "转账失败".
                errorMessageState.value = response.message ?: "转账失败" // 更新错误
                messageState.value = "" // 清空
            }
        } catch (e: Exception) {
            errorMessageState.value = "网络错误"

            messageState.value = ""
        }
        // Exceptions are caught above, so loading is cleared after both success and failure.
        loadingState.value = false // UI 取消 loading
    }
}
