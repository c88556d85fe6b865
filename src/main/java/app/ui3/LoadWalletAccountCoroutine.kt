/*
 * Refreshes the balance and the pay-password flag from the wallet account endpoint.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.WalletAccount

suspend fun loadWalletAccountCoroutine(
    balance: MutableState<Double>,
    hasPayPassword: MutableState<Boolean>
) {
    try {
        val res: ApiResponse<WalletAccount> =
            SessionManager.getAuthApi().getWalletAccount()
        // Both values change together, and only when the call succeeds with a non-null account; an
        // unsuccessful response or missing data changes nothing.
        if (res.success) {
            val account: WalletAccount? = res.data
            if (account != null) {
                balance.value = account.balance
                hasPayPassword.value = account.hasPayPassword
            }
        }
    } catch (e: Exception) {
        // Errors leave the current values untouched.
    }
}
