package app.common

import com.belleno.app.data.model.WalletTransaction

/**
 * The wallet transaction that a list row opened: the row stores it before navigating to
 * "walletTxDetail/<id>" (app.ui3.ActionThunk kind 25), and the detail page reads it back.
 */
object WalletTxSelection {
    @JvmStatic
    var transaction: WalletTransaction? = null
}
