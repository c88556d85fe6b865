/*
 * Loads the wallet account with loading raised for the whole request, running the API call on the
 * IO dispatcher. Data is stored only when the response succeeds. Failures, whether thrown or
 * unsuccessful, keep the previous value silently, and finally always clears loading.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.WalletAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun walletAccountFetch(
    loading: MutableState<Boolean>,
    walletAccount: MutableState<WalletAccount?>
) {
    loading.value = true
    try {
        val resp: ApiResponse<WalletAccount> = withContext(Dispatchers.IO) { app.api.SessionManager.getAuthApi().getWalletAccount() }
        if (resp.success) walletAccount.value = resp.data
    } catch (_: Exception) {
    } finally {
        loading.value = false
    }
}
