/*
 * Fetches the wallet balance into balanceState, keeping loadingState true for the duration of the
 * request.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.WalletAccount

private suspend fun WalletBalanceLoader(
    loadingState: MutableState<Boolean>,
    balanceState: MutableState<Double>
) {
    loadingState.value = true
    try {
        val response = SessionManager.getAuthApi().getWalletAccount()
        // A failed or empty response keeps the old balance, while an exception resets it to 0.0.
        if (response.success && response.data != null) balanceState.value = (response.data as WalletAccount).balance
    } catch (e: Exception) {
        balanceState.value = 0.0
    }
    loadingState.value = false
}
