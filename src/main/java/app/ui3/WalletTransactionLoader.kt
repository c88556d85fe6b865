/*
 * Looks up one transaction by id in the first page of wallet transactions and publishes it, or an
 * error message when it cannot be found.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.WalletTransaction

class WalletTransactionLoader(
    private val walletId: Int,
    private val transaction: MutableState<WalletTransaction?>,
    private val loading: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
) {
    suspend fun load() {
        try {
            val response = SessionManager.getAuthApi().getWalletTransactions(page = 1)
            if (response.success && response.data != null) {
                // Only page 1 is searched, so a record on a later page is treated as missing.
                val record = response.data.list?.find { it.id == walletId }
                if (record != null) {
                    transaction.value = record
                    loading.value = false
                    return
                }
            }
            // The error is set only when no transaction is already shown, so a previously loaded
            // record stays visible without an error.
            if (transaction.value == null) {
                errorMessage.value = "交易记录不存在"
            }
        } catch (e: Exception) {
            if (transaction.value == null) {
                errorMessage.value = "网络错误"
            }
        }
        // Loading is cleared on every path that did not return early, including after an
        // exception.
        loading.value = false
    }
}
