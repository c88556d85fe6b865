/*
 * Buys the collection with id itemId, sending the pay password with a new nonce and timestamp.
 * Success calls onSuccess, and any failure writes a message to errorState.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager

/**
 * 购买合集。
 */
internal suspend fun PurchaseCoroutine(
    itemId: Int,
    payPasswordState: MutableState<String?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    onSuccess: () -> Unit
) {
    try {
        val authApi = SessionManager.getAuthApi()
        val nonce = SessionManager.generateNonce()
        val timestamp = SessionManager.currentTimestamp()
        val result = authApi.purchaseVideoCollection(itemId, nonce, timestamp, mapOf("payPassword" to payPasswordState.value))
        if (result.success) {
            onSuccess()
        } else {
            // The server message is shown when present, otherwise a fixed purchase-failed text.
            // Exceptions get a generic network-error text instead.
            errorState.value = result.message ?: "购买失败"
        }
    } catch (e: Exception) {
        errorState.value = "网络错误"
    } finally {
        loadingState.value = false
    }
}
