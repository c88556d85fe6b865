/*
 * Fetches the shop address list and publishes its progress through three shared state holders for
 * loading, error and items. Any earlier error is cleared before the request starts.
 */
package app.address

import app.api.ApiClient
import S0.c0_2
import com.belleno.app.data.model.ShopAddress

class LoadAddressesAction(
    private val loading: c0_2<Boolean>,
    private val error: c0_2<String?>,
    private val items: c0_2<List<ShopAddress>>
) {
    suspend operator fun invoke() {
        loading.value = true
        error.value = null
        try {
            val res = ApiClient.getAuthApi().getShopAddresses()
            if (res.success) {
                items.value = res.data ?: emptyList()
            } else {
                error.value = res.message ?: "加载失败"
            }
        } catch (e: Exception) {
            error.value = e.message ?: "网络异常"
        }
        // Reached on every path because exceptions are caught above. On failure, items keep their
        // previous value.
        loading.value = false
    }
}
