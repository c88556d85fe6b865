/*
 * Sends a wallet transfer to one user and reports progress through Compose state. On a successful
 * response with data, it tries to post a wallet_transfer chat message describing the result, then
 * hides the input dialog and fills the result fields. Otherwise, or on an exception, errorMessage
 * gets the server or exception message with a fallback. sending is reset in every case.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.SendMessageRequest
import com.belleno.app.data.model.User
import com.belleno.app.data.model.WalletTransferChatResult

suspend fun sendWalletTransferCoroutine(
    toUserId: Int,
    payPassword: String,
    sending: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    amountInput: MutableState<String>,
    remarkInput: MutableState<String>,
    toNickname: String,
    dialogVisible: MutableState<Boolean>,
    transferId: MutableState<Int>,
    amount: MutableState<Double>,
    remarkResult: MutableState<String>,
    resultVisible: MutableState<Boolean>
) {
    sending.value = true
    errorMessage.value = null
    try {
        val parsedValue: Double? = amountInput.value.toDoubleOrNull()
        // Input that cannot be parsed becomes 0.0 and is still sent: "12.5" sends 12.5, while
        // "abc" or "" sends 0.0.
        val parsedAmount: Double = parsedValue ?: 0.0
        val body: MutableMap<String, Any> =
            mutableMapOf("toUserId" to toUserId, "amount" to parsedAmount, "payPassword" to payPassword)
        // A blank remark such as "  " is left out of the body rather than sent empty.
        if (!remarkInput.value.isBlank()) {
            body["remark"] = remarkInput.value
        }
        val resp: ApiResponse<WalletTransferChatResult> =
            SessionManager.getAuthApi().transferChat(SessionManager.generateNonce(), SessionManager.currentTimestamp(), body)
        if (resp.success && resp.data != null) {
            val result: WalletTransferChatResult = resp.data as WalletTransferChatResult
            try {
                val me: User? = SessionManager.getCurrentUser()
                // The chat payload is built from the server's result. A null remark becomes empty,
                // a null status becomes pending, and with no current user the sender id is 0.
                val obj = H6.c_2()
                obj.t(result.amount, "amount")
                obj.x("remark", result.remark ?: "")
                obj.v(result.transferId, "transferId")
                obj.x("status", result.status ?: "pending")
                val fromUser = H6.c_2()
                fromUser.v(me?.id ?: 0, "id")
                fromUser.x("nickname", me?.nickname ?: "")
                obj.x("fromUser", fromUser)
                val toUser = H6.c_2()
                toUser.v(toUserId, "id")
                toUser.x("nickname", toNickname)
                obj.x("toUser", toUser)
                SessionManager.getAuthApi().sendMessage(SendMessageRequest("private", "wallet_transfer", obj.toString(), toUserId))
            } catch (ignored: Exception) {
                // A failure to post the transfer message is ignored.
            }
            // Runs whether or not the chat message was posted, so the result view opens even if
            // that post failed.
            try {
                dialogVisible.value = false
                transferId.value = result.transferId
                amount.value = result.amount
                remarkResult.value = result.remark ?: ""
                resultVisible.value = true
            } catch (ex: Exception) {
                errorMessage.value = ex.message ?: "转账失败，请检查网络"
            }
        } else {
            errorMessage.value = resp.message ?: "转账失败"
        }
    } catch (e: Exception) {
        errorMessage.value = e.message ?: "转账失败，请检查网络"
    } finally {
        sending.value = false
    }
}
