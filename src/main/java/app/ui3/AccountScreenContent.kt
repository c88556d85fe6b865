/*
 * Builds the account page as a lazy list: invoking the object with a LazyListScope adds keyed
 * items in a fixed order. The order runs from the balance card through the optional verification
 * banner, quick actions, security, finance stats and the transaction header, to either an
 * empty-history item or the transaction list, and ends with a bottom spacer. The constructor
 * values are only forwarded to child composables. The same MutableState instances reach several
 * children, so balanceVisible is shared by the balance and security items, and the paging states
 * belong to the caller and are handed to the transaction list.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 账户页面内容
 */
private class AccountScreenContent(
    private val isVerified: Boolean,
    private val phone: String,
    private val balance: Long,
    private val balanceVisible: MutableState<Boolean>,
    private val onNavigate: (String) -> Unit,
    private val userId: Long,
    private val walletId: Long,
    private val transferLimit: Long,
    private val context: Context,
    private val refreshIntervalMs: Long,
    private val securityPrimaryState: MutableState<Boolean>,
    private val securitySecondaryState: MutableState<Boolean>,
    private val transactions: MutableState<List<Any>>,
    private val scope: CoroutineScope,
    private val hasMorePages: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val currentPage: MutableIntState
) : Function1<LazyListScope, Unit> {
    /**
     * Item call order is screen order, and every item has a distinct key, so items keep their
     * identity when the optional banner appears or when the empty-versus-list branch changes.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        val lazyListScope = lazyListScope
        lazyListScope.item(key = "balance") {
            OrderItemRenderer(
                isVerified = isVerified,
                phone = phone,
                balance = balance,
                balanceVisible = balanceVisible
            )
        }

        // Unverified accounts get an extra banner item between the balance card and the quick
        // actions; verified accounts skip it entirely.
        if (!isVerified) {
            lazyListScope.item(key = "verify_banner") {
                CardContentLambda3(
                    phone = phone,
                    onNavigate = onNavigate,
                    userId = userId
                )
            }
        }

        lazyListScope.item(key = "quick_actions") {
            ToggleItemContent(
                isVerified = isVerified,
                userId = userId,
                walletId = walletId,
                balance = balance,
                transferLimit = transferLimit,
                onNavigate = onNavigate
            )
        }

        lazyListScope.item(key = "security") {
            WalletAccountItem(
                context = context,
                userId = userId,
                balance = balance,
                transferLimit = transferLimit,
                refreshIntervalMs = refreshIntervalMs,
                onNavigate = onNavigate,
                balanceVisible = balanceVisible,
                securityPrimaryState = securityPrimaryState,
                securitySecondaryState = securitySecondaryState
            )
        }

        lazyListScope.item(key = "finance_stats") {
            ItemContentLambda(
                userId = userId,
                balance = balance,
                transferLimit = transferLimit,
                refreshIntervalMs = refreshIntervalMs,
                onNavigate = onNavigate
            )
        }

        lazyListScope.item(key = "tx_header") {
            ComposeSectionLambda(
                balance = balance,
                labelResId = 5
            )
        }

        // The branch is decided from transactions.value when the list content is built. An empty
        // list gives the placeholder item; anything else gives the whole list as one single item,
        // with hasMorePages, loadingMore and currentPage passed down for paging.
        if (transactions.value.isEmpty()) {
            lazyListScope.item(key = "tx_empty") {
                EmptyHistoryItem(
                    userId = userId,
                    refreshIntervalMs = refreshIntervalMs,
                    lastRefreshTime = transferLimit
                )
            }
        } else {
            lazyListScope.item(key = "tx_list") {
                WalletTransactionList2(
                    userId = userId,
                    loading = scope,
                    refreshing = transactions,
                    balance = balance,
                    lastRefreshTime = transferLimit,
                    refreshIntervalMs = refreshIntervalMs,
                    onNavigate = onNavigate,
                    hasMorePages = hasMorePages,
                    loadingMore = loadingMore,
                    currentPage = currentPage
                )
            }
        }

        // The spacer's content comes from a shared singleton lambda instead of a new lambda on
        // each build.
        lazyListScope.item(key = "bottom_spacer", content = AccountComposableSingletons.bottomSpacer)
    }
}
