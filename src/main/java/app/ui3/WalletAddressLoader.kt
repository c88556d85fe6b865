/*
 * Fetches the app config and, if its data is a map with a non-blank string under
 * wallet_offline_branch_address, stores that string in currentOfflineAddress. In every other case,
 * thrown exceptions included, the state keeps its previous value.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun loadWalletAddress(
    currentOfflineAddress: MutableState<String?>
) {
    try {
        val api = SessionManager.getAuthApi()
        val resp = api.getAppConfig()
        (resp.data as? Map<*, *>)?.let { config ->
            val address = config["wallet_offline_branch_address"] as? String
            if (!address.isNullOrBlank()) {
                currentOfflineAddress.value = address
            }
        }
    } catch (e: Exception) { }
}
