/*
 * Loads the wallet account, then the first page of transactions. Each result goes to both the UI
 * states and WalletHolder.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.cache.WalletHolder
import com.belleno.app.data.model.WalletAccount
import com.belleno.app.data.model.WalletTransactionList

/** 加载钱包账户和第一页交易记录 */
suspend fun walletLoadCoroutine(
    wallet: MutableState<WalletAccount?>,
    loading: MutableState<Boolean>,
    page: MutableIntState,
    hasMore: MutableState<Boolean>,
    transactions: MutableState<List<Any>>
) {
    // The spinner is shown only when no account is displayed yet, so reloads keep the old data
    // visible.
    if (wallet.value == null) loading.value = true
    try {
        val resp = SessionManager.getAuthApi().getWalletAccount()
        if (resp.success && resp.data != null) {
            wallet.value = resp.data as WalletAccount
            WalletHolder.updateWallet(resp.data as WalletAccount, null)
        }
    } catch (_: Exception) {}
    // Paging is reset before the fetch, so a failed request still leaves page at 1 and hasMore
    // true.
    page.intValue = 1
    hasMore.value = true
    try {
        val resp = SessionManager.getAuthApi().getWalletTransactions(1)
        if (resp.success && resp.data != null) {
            val l = (resp.data as WalletTransactionList).list ?: emptyList()
            transactions.value = l
            // For example, 20 items with a total of 45 gives true, while 45 items with a total of
            // 45 gives false.
            hasMore.value = l.size < (resp.data as WalletTransactionList).total
            WalletHolder.updateWallet(null, l)
        }
    } catch (_: Exception) {
        // A failed account request does not stop the transaction request. Loading is cleared on
        // both exits.
        loading.value = false
        return
    }
    loading.value = false
}
