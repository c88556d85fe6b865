/*
 * Sends subscribeCreator with a fresh nonce and timestamp, a fixed price of 30 and the password
 * from passwordState. Success runs onSuccess; otherwise errorState gets the server message or a
 * fixed fallback.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager

internal suspend fun monthlyDiamondSubscribe(videoId: Int, onSuccess: () -> Unit, passwordState: MutableState<String>, errorState: MutableState<String>, loadingState: MutableState<Boolean>) {
    try {
        val authApi = SessionManager.getAuthApi()
        val nonce = SessionManager.generateNonce()
        val timestamp = SessionManager.currentTimestamp()
        val body = mapOf("monthlyPriceDiamond" to 30, "payPassword" to passwordState.value)
        val resp = authApi.subscribeCreator(videoId, nonce, timestamp, body)
        if (resp.success) onSuccess() else errorState.value = resp.message ?: "订阅失败"
    } catch (_: Exception) { errorState.value = "网络错误" }
    // Runs after every outcome, clearing loading.
    loadingState.value = false
}
