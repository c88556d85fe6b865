package app.data

import app.cache.WalletHolder
import com.belleno.app.data.model.WalletAccount
import com.belleno.app.data.model.WalletTransaction

/**
 * The wallet screen's name for the wallet cache that the loaders fill: [WalletHolder] keeps the
 * account and the first page of transactions (set by walletLoadCoroutine, cleared at logout).
 */
object WalletStore {
    val account: WalletAccount?
        get() = WalletHolder.wallet

    @Suppress("UNCHECKED_CAST")
    val transactions: List<WalletTransaction>?
        get() = WalletHolder.details as List<WalletTransaction>?
}
