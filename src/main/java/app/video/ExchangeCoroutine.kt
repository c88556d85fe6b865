/*
 * Submits a creator revenue cashout for the given singBean amount with the pay password, signing
 * the request with a fresh nonce and timestamp from SessionManager.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager

/**
 * 兑换 — 调用 API 提交兑换。
 */
internal suspend fun ExchangeCoroutine(
    singBean: Int,
    payPasswordState: MutableState<String?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    onSuccess: () -> Unit
) {
    try {
        val authApi = SessionManager.getAuthApi()
        // A new nonce and timestamp are taken on each call, so a repeated attempt sends a new
        // pair.
        val nonce = SessionManager.generateNonce()
        val timestamp = SessionManager.currentTimestamp()
        val result = authApi.cashoutCreatorRevenue(nonce, timestamp, mapOf(
            "singBean" to singBean,
            "payPassword" to payPasswordState.value
        ))
        if (result.success) {
            onSuccess()
        } else {
            errorState.value = result.message ?: "兑换失败"
        }
    } catch (e: Exception) {
        errorState.value = "网络错误"
    } finally {
        // This clears the loading flag on every outcome, including success, a failed response and
        // an exception.
        loadingState.value = false
    }
}
