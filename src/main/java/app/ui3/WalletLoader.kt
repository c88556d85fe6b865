/*
 * Loads the wallet account and the wallet info for recipientId in two sequential, independent
 * requests. A failure or empty response in one leaves its own state unchanged and does not stop
 * the other.
 */
package app.ui3

import app.api.SessionManager
import app.snapshot.MutableState
import com.belleno.app.data.model.WalletAccount
import com.belleno.app.data.model.WalletRecipientInfo

class WalletLoader(
    private val recipientId: Int,
    private val accountState: MutableState<WalletAccount?>,
    private val recipientState: MutableState<WalletRecipientInfo?>
) {
    suspend fun load() {
        try {
            val r = SessionManager.getAuthApi().getWalletAccount()
            if (r.success && r.data != null) accountState.value = r.data
        } catch (e: Exception) {}
        try {
            val r = SessionManager.getAuthApi().getWalletRecipient(recipientId)
            if (r.success && r.data != null) recipientState.value = r.data
        } catch (e: Exception) {}
    }
}
