/*
 * Fetches the shop addresses and stores one in defaultAddressState: the first entry with isDefault
 * set, otherwise the result of C5.n_2.E on the whole list. A thrown request or an unsuccessful
 * response leaves the state unchanged.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.ShopAddress

class DefaultAddressLoadTask(private val defaultAddressState: MutableState<ShopAddress?>) {
    suspend fun run() {
        val response: ApiResponse<List<ShopAddress>>
        try {
            val api = SessionManager.getAuthApi()
            response = api.getShopAddresses()
        } catch (e: Exception) {
            return
        }
        try {
            if (response.success) {
                // Null data becomes an empty list, so firstOrNull yields null and C5.n_2.E
                // receives the empty list.
                val addresses = response.data ?: kotlin.collections.emptyList<ShopAddress>()
                val userDefault = addresses.firstOrNull { it.isDefault }

                defaultAddressState.value = userDefault ?: C5.n_2.E(addresses)
            }
        } catch (e: Exception) {
        }
    }
}
