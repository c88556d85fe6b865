/*
 * Loads the wallet account into state; failures keep the old value, and no loading flag is
 * touched.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.WalletAccount
import kotlin.coroutines.cancellation.CancellationException

@Suppress("UNCHECKED_CAST")
suspend fun LoadWalletCoroutine(walletState: MutableState<WalletAccount?>) {
    try {
        val r = SessionManager.authApi.getWalletAccount() as ApiResponse<WalletAccount>
        if (r.success) walletState.value = r.data
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {}
}
