/*
 * Accepts an incoming transfer once the wallet account is confirmed verified, marks the shown
 * detail completed and calls onReceived after a short pause. A missing or unverified account sets
 * needVerify instead, and failures land in the error state.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.TransferDetail
import kotlinx.coroutines.delay

suspend fun TransferCoroutine(
    transferId: Int,
    onReceived: () -> Unit,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    needVerify: MutableState<Boolean>,
    transferDetail: MutableState<TransferDetail?>
) {
    loading.value = true
    error.value = null
    try {
        val account = SessionManager.api().getWalletAccount().data
        // Receiving needs a verified wallet account.
        if (account == null || !account.isVerified) {
            loading.value = false
            needVerify.value = true
            return
        }
        // The accept call carries a nonce and a timestamp produced by SessionManager.
        val response = SessionManager.api().acceptTransfer(
            transferId,
            SessionManager.generateNonce(),
            SessionManager.currentTimestamp(),
            emptyMap()
        )
        if (!response.success) {
            error.value = response.message ?: "\u6536\u6b3e\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
            return
        }
        // copy changes only the status, and the value stays null if no detail was loaded.
        transferDetail.value = transferDetail.value?.copy(status = "completed")
        // Let the completed state show before leaving.
        delay(1200L)
        onReceived()
    } catch (e: Exception) {
        error.value = e.message ?: "\u6536\u6b3e\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc"
    } finally {
        // finally clears loading on every exit, including both early returns.
        loading.value = false
    }
}
