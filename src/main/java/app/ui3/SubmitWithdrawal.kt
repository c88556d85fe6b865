/*
 * Submits a withdrawal using amount, payment password and bank details read from three states,
 * with a fresh nonce and timestamp. Success hides the dialog and sets a confirmation text. A
 * failed response or an exception sets an error text and clears feedbackImagesState.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun SubmitWithdrawal(
    amount: Double?,
    payPwd: String,
    loadingState: MutableState<Boolean>,
    emptyRecordsState: MutableState<String?>,
    creditRecordsState: MutableState<String>,
    balanceLogsState: MutableState<String>,
    pendingState: MutableState<String>,
    dialogVisibleState: MutableState<Boolean>,
    feedbackContentState: MutableState<String>,
    feedbackImagesState: MutableState<String>,
) {
    loadingState.value = true
    // Clears the previous error first, so a stale message does not remain after a success.
    emptyRecordsState.value = null
    try {
        val response = SessionManager.getAuthApi().withdrawWallet(
            SessionManager.generateNonce(),
            SessionManager.currentTimestamp(),
            mapOf(
                "amount" to (amount ?: 0.0),
                "pay_password" to payPwd,
                "bank_name" to creditRecordsState.value,
                "card_number" to balanceLogsState.value,
                "card_holder" to pendingState.value,
            ),
        )
        if (response.success) {
            dialogVisibleState.value = false
            // A null amount is both sent and shown as 0.0. %.2f gives two decimals, so 12.5
            // becomes ¥12.50.
            feedbackContentState.value =
                "¥" + "%.2f".format(amount ?: 0.0) + " 提现申请已提交，预计1-3个工作日到账"
        } else {
            val errorApi = response.message
            // Uses a fixed failure text when the server returns no message.
            emptyRecordsState.value = errorApi ?: "提现失败"
            feedbackImagesState.value = ""
        }
    } catch (e: Exception) {
        emptyRecordsState.value = "网络错误，请重试"
        feedbackImagesState.value = ""
    }
    // Reached after success, failure and caught exceptions, clearing the flag set at the start.
    loadingState.value = false
}
