/*
 * Fetches the wallet account and, on a successful response, stores its balance, which becomes null
 * when the data is missing; a failing request leaves the balance unchanged.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import kotlinx.coroutines.CoroutineScope

class WalletBalanceLoader2(
    private val balanceState: MutableState<Double?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = try {
            SessionManager.getAuthApi().getWalletAccount()
        } catch (e: Exception) {
            return
        }
        try {
            if (response.success) {
                balanceState.value = response.data?.balance
            }
        } catch (e: Exception) {
        }
    }
}
