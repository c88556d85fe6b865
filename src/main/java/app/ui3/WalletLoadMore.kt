/*
 * Appends the next page of wallet transactions, advances the page counter and recomputes hasMore,
 * with isLoadingMore set for the whole request.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.WalletTransaction

internal suspend fun loadMoreWallet(
    isLoadingMore: S0.c0_2<Boolean>,
    currentPage: S0.b0_2,
    list: S0.c0_2<List<WalletTransaction>>,
    hasMore: S0.c0_2<Boolean>,
) {
    isLoadingMore.value = true
    val next = (currentPage as S0.k0_2).e() + 1
    try {
        val resp = SessionManager.getAuthApi()
            .getWalletTransactions(page = next)
        if (resp.success && resp.data != null) {
            list.value = list.value + (resp.data.list ?: emptyList())
            // The page advances only on success, so a failed call retries the same page.
            currentPage.f(next)
            // E.g. 40 loaded of total 45 keeps hasMore true.
            hasMore.value = list.value.size < resp.data.total
        }
    } catch (e: Exception) {
    }
    isLoadingMore.value = false
}
