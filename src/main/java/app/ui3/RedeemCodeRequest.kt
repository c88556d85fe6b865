/*
 * Redeems the entered code through the auth API and writes the outcome and a message into caller
 * states.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun redeemCodeRequest(loading: MutableState<Boolean>, code: MutableState<String>, success: MutableState<Boolean>, message: MutableState<String?>, done: MutableState<Boolean>) {
    loading.value = true
    try {
        val response = SessionManager.getAuthApi().redeemCard(mapOf("code" to code.value))
        success.value = response.success
        // The server's message wins; without one, a fixed success or failure text is chosen from
        // the success flag.
        message.value = response.message ?: if (success.value) "兑换成功" else "兑换失败，请检查卡号"
    } catch (e: Exception) {
        success.value = false
        message.value = "网络异常，请稍后重试"
    }
    // Loading clears and done is set after both success and failure.
    loading.value = false
    done.value = true
}
